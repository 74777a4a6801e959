// Build step run by Maven (exec-maven-plugin) before compiling: puts the AAR libraries on the class
// path, links the app's and the libraries' resources with Debian's aapt, and writes the R classes
// and the file through which Robolectric finds the app.
// Usage: java tools/AndroidBuild.java <target dir> <framework-res.apk>
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Prepares an Android library build for Robolectric tests by unpacking AARs, linking resources
 * with aapt and writing R classes plus a test config. main unpacks every AAR under
 * target/aars/main into target/aar and its jars into target/classes, and does the same for
 * test-only AARs into target/test-classes. Only when an input is newer than resources.ap_ does it
 * rerun aapt and regenerate library R classes from the R.txt aapt writes. Stamp and marker files
 * keep the unpacking incremental between runs. test_config.properties is rewritten on every run.
 */
public class AndroidBuild {
    /**
     * Written to the test config as the custom package, and used to skip a library whose manifest
     * declares this same package.
     */
    static final String APP_PACKAGE = "com.melratix.weddingcouplephotosuit";
    /**
     * Resource directories qualified with a -vN above this number are deleted from unpacked
     * libraries.
     */
    static final int FRAMEWORK_API = 29;

    public static void main(String[] args) throws Exception {
        // Made absolute so getParent yields the project directory, e.g. "target" run from
        // /work/app gives /work/app.
        Path target = Paths.get(args[0]).toAbsolutePath();
        Path frameworkRes = Paths.get(args[1]);
        Path project = target.getParent();
        Path manifest = project.resolve("src/main/AndroidManifest.xml");
        Path appRes = project.resolve("src/main/res");
        Path assets = project.resolve("src/main/assets");
        Path unpacked = target.resolve("aar");
        Path gen = target.resolve("generated-sources/r");
        Path apk = target.resolve("resources.ap_");

        // A TreeSet, so libraries, and the -S order given to aapt, follow sorted file names from
        // run to run.
        Set<String> mainAars = names(target.resolve("aars/main"));
        List<Path> libraries = new ArrayList<>();
        for (String name : mainAars) {
            // Strips only a trailing .aar, so "core-1.0.aar" unpacks into target/aar/core-1.0.
            Path dir = unpacked.resolve(name.replaceAll("\\.aar$", ""));
            unpackAar(target.resolve("aars/main").resolve(name), dir, target.resolve("classes"));
            libraries.add(dir);
        }
        for (String name : names(target.resolve("aars/test"))) {
            // AARs also on the main path are skipped, since their classes are already in
            // target/classes; the "test-" prefix keeps test directories apart from main ones.
            if (!mainAars.contains(name)) {
                unpackAar(target.resolve("aars/test").resolve(name),
                        unpacked.resolve("test-" + name.replaceAll("\\.aar$", "")), target.resolve("test-classes"));
            }
        }

        // Relinks only if something under these roots, including this script's tools folder, is
        // newer than the apk. A missing apk counts as time 0, so it always relinks.
        if (newestChange(List.of(appRes, assets, manifest, target.resolve("aars/main"), project.resolve("tools")))
                > (Files.exists(apk) ? Files.getLastModifiedTime(apk).toMillis() : 0)) {
            // Cleared so R.java files of libraries no longer present do not linger.
            deleteTree(gen);
            Files.createDirectories(gen);
            // -m with -J writes the app's R.java into package folders under gen, and
            // --output-text-symbols puts R.txt into target, which is read below.
            List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                    "--no-version-vectors", "-M", manifest.toString(), "-I", frameworkRes.toString(),
                    "-F", apk.toString(), "-J", gen.toString(), "--output-text-symbols", target.toString()));
            if (Files.isDirectory(appRes)) {
                cmd.addAll(List.of("-S", appRes.toString()));
            }
            // Each library adds its own res directory after the app's; --auto-add-overlay lets
            // these add new resources, not only override existing ones.
            for (Path lib : libraries) {
                if (Files.isDirectory(lib.resolve("res"))) {
                    cmd.addAll(List.of("-S", lib.resolve("res").toString()));
                }
            }
            if (Files.isDirectory(assets)) {
                cmd.addAll(List.of("-A", assets.toString()));
            }
            Process aapt = new ProcessBuilder(cmd).inheritIO().start();
            if (aapt.waitFor() != 0) {
                // Removing the apk makes the next run's timestamp check see 0 and retry, rather
                // than trusting a stale or partial file.
                Files.deleteIfExists(apk);
                throw new IllegalStateException("aapt failed");
            }
            // The app's R.txt holds the ids aapt assigned to all linked resources, including those
            // from libraries.
            Map<String, String> appSymbols = readSymbols(target.resolve("R.txt"));
            for (Path lib : libraries) {
                writeLibraryR(lib, appSymbols, gen);
            }
        }

        // Paths point at the unmerged source manifest, res and assets, and the apk just linked.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_custom_package=" + APP_PACKAGE + "\n"
                + "android_merged_manifest=" + manifest + "\n"
                + "android_merged_resources=" + appRes + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_resource_apk=" + apk + "\n");
    }

    /**
     * Returns an empty set when the directory is absent, and lists only .aar names, not paths.
     */
    static Set<String> names(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return new TreeSet<>();
        }
        try (Stream<Path> s = Files.list(dir)) {
            return s.map(p -> p.getFileName().toString()).filter(n -> n.endsWith(".aar"))
                    .collect(Collectors.toCollection(TreeSet::new));
        }
    }

    /**
     * Files.walk includes each directory itself, so a deletion that updates a directory's time
     * also counts. Missing roots are skipped; if none exist the result is 0.
     */
    static long newestChange(List<Path> roots) throws IOException {
        long newest = 0;
        for (Path root : roots) {
            if (!Files.exists(root)) {
                continue;
            }
            try (Stream<Path> s = Files.walk(root)) {
                for (Path p : (Iterable<Path>) s::iterator) {
                    newest = Math.max(newest, Files.getLastModifiedTime(p).toMillis());
                }
            }
        }
        return newest;
    }

    /** Unzips the AAR, puts its classes into classesDir and keeps its resources, fixed for aapt 1. */
    static void unpackAar(Path aar, Path dir, Path classesDir) throws IOException {
        // The stamp is written last, so an interrupted unpack lacks it and is redone; an AAR newer
        // than its stamp is unpacked again from scratch.
        Path stamp = dir.resolve(".done");
        if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0) {
            deleteTree(dir);
            unzip(aar, dir);
            fixResources(dir.resolve("res"));
            Files.writeString(stamp, "");
        }
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) {
            jars.add(dir.resolve("classes.jar"));
        }
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            // One marker per library directory and jar name keeps a jar from being extracted into
            // the shared classes directory again on later runs.
            Path marker = classesDir.resolve("META-INF/aar/" + dir.getFileName() + "-" + jar.getFileName());
            if (!Files.exists(marker)) {
                unzip(jar, classesDir);
                Files.createDirectories(marker.getParent());
                Files.writeString(marker, "");
            }
        }
    }

    static void unzip(Path zip, Path into) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Entries whose normalized path leaves the target directory, such as ../x, are
                // skipped, as are jar signature files that would otherwise land in the shared
                // classes directory.
                Path out = into.resolve(e.getName()).normalize();
                if (!out.startsWith(into) || e.getName().matches("META-INF/.*\\.(SF|RSA|DSA)")) {
                    continue;
                }
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Rewrites what aapt 1 can't read: resources above the framework's API, and aapt 2 syntax. */
    static void fixResources(Path res) throws IOException {
        if (!Files.isDirectory(res)) {
            return;
        }
        Map<String, String> macros = new HashMap<>();
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) {
            dirs = s.collect(Collectors.toList());
        }
        for (Path d : dirs) {
            // Matches -vN followed by a dash or the end: values-v31 and values-night-v30 are
            // deleted, drawable-v21 is kept.
            Matcher m = Pattern.compile("-v(\\d+)(-|$)").matcher(d.getFileName().toString());
            if (m.find() && Integer.parseInt(m.group(1)) > FRAMEWORK_API) {
                deleteTree(d);
            }
        }
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        // Macros are gathered from all files first, so a reference in one file can use a macro
        // defined in another.
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path f : files) {
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) {
                macros.put(m.group(1), m.group(2).trim());
            }
        }
        for (Path f : files) {
            String xml = Files.readString(f);
            String fixed = xml;
            // A values file is recognized by its parent directory name, e.g. values or
            // values-night.
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            if (values) {
                // Drops macro definitions, turns id tags into id items, removes format from
                // redeclared android: attrs, turns percentage dimens such as 50% into fraction
                // items, and removes the lStar attr.
                fixed = fixed.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "")
                        .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1")
                        .replaceAll("<dimen name=\"([^\"]+)\">([-\\d.]+%)</dimen>",
                                "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>")
                        .replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
            } else {
                // In layouts and other files, "@id/x becomes "@+id/x, so aapt creates the id
                // instead of requiring it to be declared elsewhere.
                fixed = fixed.replace("\"@id/", "\"@+id/");
            }
            // A reference is replaced only when followed by a quote or '<', i.e. in attribute
            // values or element text: @macro/m" becomes its value followed by ".
            for (Map.Entry<String, String> e : macros.entrySet()) {
                fixed = fixed.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"")
                        .replace("@macro/" + e.getKey() + "<", e.getValue() + "<");
            }
            // Unchanged files are not rewritten, so their modification times stay as unpacked.
            if (!fixed.equals(xml)) {
                Files.writeString(f, fixed);
            }
        }
    }

    /** "type name" to value, from an R.txt. */
    static Map<String, String> readSymbols(Path rTxt) throws IOException {
        Map<String, String> symbols = new HashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // A line looks like "int id title 0x7f080001"; the limit of 4 keeps array values like
            // "{ 0x1, 0x2 }" whole in the last part. The key is "id title"; shorter lines are
            // ignored.
            String[] p = line.split(" ", 4);
            if (p.length == 4) {
                symbols.put(p[1] + " " + p[2], p[3]);
            }
        }
        return symbols;
    }

    /** The library's R class, with the library's names and the ids that aapt gave the app. */
    static void writeLibraryR(Path lib, Map<String, String> app, Path gen) throws IOException {
        Path rTxt = lib.resolve("R.txt");
        Path libManifest = lib.resolve("AndroidManifest.xml");
        if (!Files.exists(rTxt) || !Files.exists(libManifest)) {
            return;
        }
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(libManifest));
        // No R is written without a package, or for the app's own package, whose R.java aapt
        // already wrote into gen.
        if (!m.find() || m.group(1).equals(APP_PACKAGE)) {
            return;
        }
        String pkg = m.group(1);
        // A TreeMap, so nested classes come out sorted by resource type.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] p = line.split(" ", 4);
            if (p.length < 4) {
                continue;
            }
            boolean array = p[0].equals("int[]");
            String value = app.get(p[1] + " " + p[2]);
            // Falls back to the name with _android_ collapsed, e.g. Foo_android_text is looked up
            // as Foo_text.
            if (value == null && p[2].contains("_android_")) {
                value = app.get(p[1] + " " + p[2].replace("_android_", "_"));
            }
            if (value == null) {
                // A symbol absent from the app's table still gets a field, 0 or an empty array, so
                // the library's code referring to it compiles.
                value = array ? "{ }" : "0";
            }
            types.computeIfAbsent(p[1], t -> new StringBuilder())
                    .append("    public static ").append(p[0]).append(' ').append(p[2])
                    .append(" = ").append(value).append(";\n");
        }
        StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            java.append("  public static final class ").append(t.getKey()).append(" {\n")
                    .append(t.getValue()).append("  }\n");
        }
        java.append("}\n");
        // The file's path follows the package, e.g. a.b becomes gen/a/b/R.java.
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, java.toString());
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order sorts children before their parents, so each directory is already
            // empty when deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
                Files.delete(p);
            }
        }
    }
}
