import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Rewrites an AAR built against the old support libraries (android.support.*) to AndroidX, as the
 * Android Gradle plugin's Jetifier does. Run by build/aar-setup.sh with the single-file source
 * launcher: java -cp <jetifier-processor and its dependencies> build/Jetify.java IN.aar OUT.aar...
 */
public class Jetify {
  public static void main(String[] args) {
    Config config = ConfigParser.INSTANCE.loadDefaultConfig();
    Processor processor = Processor.Companion.createProcessor3(
        config,
        /* reversedMode */ false,
        /* rewritingSupportLib */ false,
        /* useFallbackIfTypeIsMissing */ true,
        /* allowAmbiguousPackages */ false,
        /* stripSignatures */ true,
        /* dataBindingVersion */ null);
    Set<FileMapping> mappings = new LinkedHashSet<>();
    for (int i = 0; i + 1 < args.length; i += 2) {
      mappings.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
    }
    processor.transform2(
        mappings,
        /* copyUnmodifiedLibsAlso */ true,
        /* skipLibsWithAndroidXReferences */ false);
  }
}
