#!/usr/bin/env bash
# Called by the pom (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has
# copied every AAR, transitive ones too, to target/aar/main/<groupId>.<artifactId>-<version>.aar
# (compile and runtime scope) and target/aar/test/ (test scope only). Maven puts no AAR on a class
# path, and Debian's aapt 1 is no Android Gradle plugin, so this does their part:
#   0. unpacks each AAR; one built against the old support libraries (android.support.*, such as
#      dagger-android-support up to 2.25) is first jetified to AndroidX by build/Jetify.java;
#   1. copies each AAR's res/ and rewrites three things aapt 1 rejects but aapt 2 accepts;
#   2. runs aapt once over the app's res and every AAR's res: the app's R.java, the binary resource
#      table target/resources.ap_ that Robolectric loads (src/test/resources/com/android/tools/
#      test_config.properties), and an R.java for each library package with the symbols its R.txt
#      names;
#   3. extracts each AAR's classes.jar (and libs/*.jar) into target/classes (main AARs) or
#      target/test-classes (test AARs), which Maven puts on the compile and test class paths.
# Needs: aapt and android-framework-res (apt), a JDK; unzip if present (else the JDK's jar, slower).
#
# usage: aar-setup.sh TARGET_DIR APP_PACKAGE MANIFEST APP_RES_DIR JETIFIER_CLASSPATH [EXTRA_PACKAGES] [APP_ASSETS_DIR]
#   JETIFIER_CLASSPATH: "none" for a program on the support library itself (nothing is jetified)
#   EXTRA_PACKAGES: more packages, colon-separated, that get the program's whole R (aapt --extra-packages)
set -euo pipefail

target=$1
app_package=$2
manifest=$3
app_res=$4
jetifier_cp=${5:-}
extra_packages=${6:-}
app_assets=${7:-}
here=$(cd "$(dirname "$0")" && pwd)
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

command -v aapt >/dev/null || { echo "aar-setup: aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "aar-setup: $framework not found: apt-get install android-framework-res" >&2; exit 1; }

main_aars=$target/aar/main
test_aars=$target/aar/test
res_copy=$target/aar/res-aapt1
gen=$target/generated-sources/r
apk=$target/resources.ap_
classes=$target/classes
test_classes=$target/test-classes

rm -rf "$res_copy" "$gen"
mkdir -p "$res_copy" "$gen" "$classes" "$test_classes"

# unzip (Debian's unzip; else the JDK's jar, slower: one JVM per archive)
unpack() { # archive destdir
  if command -v unzip >/dev/null; then
    unzip -q -o "$1" -d "$2"
  else
    (cd "$2" && jar xf "$1")
  fi
  rm -f "$2/META-INF/MANIFEST.MF" "$2/module-info.class"
}

# 0. unpack each .aar into a folder of its name; jetify first what was built against android.support
#    (an AndroidX library, androidx.core say, keeps a few android.support classes of its own: skip it)
support_refs='android/support/(v4|v7|v13|annotation|design)/|android/arch/(lifecycle|core)/'
jetify_args=(); jetify_dirs=()
for aar in "$main_aars"/*.aar "$test_aars"/*.aar; do
  [ -f "$aar" ] || continue
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unpack "$aar" "$dir"
    probe=$target/aar/probe; rm -rf "$probe"; mkdir -p "$probe"
    [ -f "$dir/classes.jar" ] && unpack "$dir/classes.jar" "$probe"
    if [ "$jetifier_cp" != none ] && grep -r -a -q -E "$support_refs" "$probe" && ! grep -r -a -q 'androidx/' "$probe"; then
      jetified=$target/aar/jetified/$(basename "$aar")
      jetify_args+=("$aar" "$jetified"); jetify_dirs+=("$dir")
    fi
    rm -rf "$probe"
  fi
done
if [ ${#jetify_dirs[@]} -gt 0 ]; then
  [ -n "$jetifier_cp" ] || { echo "aar-setup: ${jetify_dirs[*]} need jetifying and no jetifier class path was given" >&2; exit 1; }
  mkdir -p "$target/aar/jetified"
  java -cp "$jetifier_cp" "$here/Jetify.java" "${jetify_args[@]}"
  for dir in "${jetify_dirs[@]}"; do
    rm -rf "$dir"; mkdir -p "$dir"
    unpack "$target/aar/jetified/$(basename "$dir").aar" "$dir"
    echo "aar-setup: jetified $(basename "$dir")"
  done
fi

res_args=(-S "$app_res")
lib_rtxt=()
for dir in "$main_aars"/* "$test_aars"/*; do
  [ -d "$dir" ] || continue
  name=$(basename "$dir")
  # 1. res: copy, then rewrite what aapt 1 rejects but aapt 2 accepts
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    mkdir -p "$res_copy/$name"
    cp -r "$dir/res" "$res_copy/$name/"
    r=$res_copy/$name/res
    # <id name="x"/> (lifecycle 2.3+, savedstate 1.1+, activity 1.2+): aapt 1 wants <item type="id">
    # <attr format=".." name="android:x"/> inside a declare-styleable (constraintlayout 2.x):
    #   aapt 1 calls it a redefinition of the framework attribute; the format is redundant
    find "$r" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g'
    # @id/x used before (or without) the @+id/x that declares it (material 1.3+ layouts)
    find "$r" -mindepth 2 -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
    res_args+=(-S "$r")
  fi
  # R classes for every library whose R.txt names a resource
  if [ -s "$dir/R.txt" ] && [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(sed -n -E 's/.*[[:space:]]package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ "$pkg" != "$app_package" ] && [[ ":$extra_packages:" != *":$pkg:"* ]] && lib_rtxt+=("$pkg=$dir/R.txt")
  fi
done

extra_args=()
[ -n "$extra_packages" ] && extra_args=(--extra-packages "$extra_packages")
asset_args=()
[ -n "$app_assets" ] && [ -d "$app_assets" ] && asset_args=(-A "$app_assets")

# 2. aapt: the app's R.java, its symbol table (R.txt) and the resource table
symbols=$target/aar/symbols
rm -rf "$symbols"; mkdir -p "$symbols"
aapt package -f -m --auto-add-overlay \
  -M "$manifest" "${res_args[@]}" "${asset_args[@]}" "${extra_args[@]}" \
  -I "$framework" \
  -J "$gen" --output-text-symbols "$symbols" \
  -F "$apk"

# R.java for each library package: only the symbols its R.txt names (as the Android Gradle plugin
# does), with the values of the app's table. aapt --extra-packages would copy the whole table into
# every package: 30 x 10,000 fields, three times the compile time.
missing=0
for pkg_rtxt in "${lib_rtxt[@]}"; do
  pkg=${pkg_rtxt%%=*}; rtxt=${pkg_rtxt#*=}
  out=$gen/${pkg//.//}/R.java
  [ -f "$out" ] && continue   # two AARs with one package: first wins
  mkdir -p "$(dirname "$out")"
  n=$(awk -v pkg="$pkg" -v out="$out" '
    FNR == NR { key = $1 " " $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[key] = v; next }
    {
      key = $1 " " $2 " " $3
      if (!(key in val)) { miss++; next }
      if (seen[key]++) next
      v = val[key]
      if ($1 == "int[]") { gsub(/[{}]/, "", v); line = "    public static final int[] " $3 " = {" v "};" }
      else line = "    public static final int " $3 " = " v ";"
      if (!($2 in body)) order[++ntypes] = $2
      body[$2] = body[$2] line "\n"
    }
    END {
      printf "/* From the R.txt of its AAR and the app resource table, by build/aar-setup.sh. */\n" > out
      printf "package %s;\n\npublic final class R {\n  private R() {}\n", pkg > out
      for (i = 1; i <= ntypes; i++) {
        t = order[i]
        printf "  public static final class %s {\n    private %s() {}\n%s  }\n", t, t, body[t] > out
      }
      printf "}\n" > out
      print miss + 0
    }' "$symbols/R.txt" "$rtxt")
  missing=$((missing + n))
done
if [ "$missing" -gt 0 ]; then echo "aar-setup: left out $missing symbols that AAR R.txt files name but the resource table lacks (resources gone from newer versions of their dependencies)"; fi

# 3. classes of the AARs onto the class paths
extract() { unpack "$@"; }
for dir in "$main_aars"/*; do
  [ -d "$dir" ] || continue
  [ -f "$dir/classes.jar" ] && extract "$dir/classes.jar" "$classes"
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && extract "$j" "$classes"; done
done
for dir in "$test_aars"/*; do
  [ -d "$dir" ] || continue
  [ -f "$dir/classes.jar" ] && extract "$dir/classes.jar" "$test_classes"
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && extract "$j" "$test_classes"; done
done
echo "aar-setup: $(ls "$main_aars"/*.aar 2>/dev/null | wc -l) main AARs, $(ls "$test_aars"/*.aar 2>/dev/null | wc -l) test AARs, R for $app_package + ${#lib_rtxt[@]} library packages, $apk"
