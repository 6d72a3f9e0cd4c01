#!/usr/bin/env bash
# Called by each module's pom (exec-maven-plugin, phase generate-sources): copies the module's part of the
# shared sources into one folder that kotlinc and javac compile, less the files its left-out list names.
#   usage: sources.sh OUT_DIR LEFT_OUT_LIST ROOT:PART[,PART...] [ROOT:PART...]   (ROOT: alone takes all of ROOT)
#   LEFT_OUT_LIST: one glob a line, relative to ROOT (`*` crosses folders); `#` starts a comment
set -euo pipefail
out=$1; list=$2; shift 2
patterns=()
while IFS= read -r line; do
  line=${line%%#*}; line=${line%"${line##*[![:space:]]}"}
  [ -n "$line" ] && patterns+=("$line")
done < "$list"
rm -rf "$out"; mkdir -p "$out"
copied=0; left=0
for spec in "$@"; do
  root=${spec%%:*}
  IFS=, read -r -a parts <<< "${spec#*:}"
  [ ${#parts[@]} -gt 0 ] || parts=(.)
  for part in "${parts[@]}"; do
    [ -e "$root/$part" ] || continue
    while IFS= read -r -d '' f; do
      rel=${f#"$root"/}; rel=${rel#./}
      skip=
      for p in "${patterns[@]}"; do [[ $rel == $p ]] && { skip=1; break; }; done
      if [ -n "$skip" ]; then left=$((left + 1)); continue; fi
      mkdir -p "$out/$(dirname "$rel")"; cp "$f" "$out/$rel"; copied=$((copied + 1))
    done < <(find "$root/$part" -type f \( -name '*.java' -o -name '*.kt' \) -print0)
  done
done
echo "sources: $copied files into $out, $left left out by $(basename "$(dirname "$list")")/$(basename "$list")"
