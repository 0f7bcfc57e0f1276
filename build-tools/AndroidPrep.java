// Build step run by Maven (generate-sources) in place of the Android Gradle plugin: puts each AAR's
// classes on the class path, copies its resources with the edits Debian's aapt 1 needs, runs aapt
// to make R (the app's and every library package's) and the resource apk Robolectric loads, and
// compiles the R sources into target/classes. Usage: java AndroidPrep.java <basedir> <targetdir>
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

public class AndroidPrep {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        Path classes = target.resolve("classes"), aars = target.resolve("aars");
        Path stamp = target.resolve("android-prep.stamp");
        if (upToDate(stamp, base)) return;
        Path resRoot = target.resolve("aar-res"), gen = target.resolve("generated-r");
        deleteTree(resRoot);
        deleteTree(gen);
        Files.createDirectories(classes);
        List<String> resDirs = new ArrayList<>(), packages = new ArrayList<>();
        List<Path> aarFiles;
        // Sorted so the AARs are always processed in the same order; when two jars hold a class
        // with the same path, the later AAR's copy overwrites the earlier one.
        try (Stream<Path> s = Files.list(aars)) { aarFiles = s.sorted().collect(Collectors.toList()); }
        for (Path aar : aarFiles) {
            // Removes each ".aar" in the name, so "core-1.9.0.aar" gives the folder name
            // "core-1.9.0".
            String name = aar.getFileName().toString().replace(".aar", "");
            Path out = resRoot.resolve(name);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    // classes.jar and every jar under libs/ are unpacked straight into
                    // target/classes.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unzipJar(zip.getInputStream(e), classes);
                    } else if (n.startsWith("res/") && !e.isDirectory() && !tooNew(n)) {
                        Path dest = out.resolve(n);
                        Files.createDirectories(dest.getParent());
                        Files.copy(zip.getInputStream(e), dest, StandardCopyOption.REPLACE_EXISTING);
                    } else if (n.equals("R.txt") && e.getSize() != 0) {
                        packages.add(packageOf(zip));
                    }
                }
            }
            // Only AARs that had resources to copy get patched and passed to aapt.
            if (Files.isDirectory(out.resolve("res"))) {
                patchResources(out.resolve("res"));
                resDirs.add(out.resolve("res").toString());
            }
        }
        // android:lStar (API 31) is unknown to framework-res API 29: a local attribute keeps the
        // styleable field ColorStateListItem_android_lStar that the libraries read.
        Path extra = resRoot.resolve("_lstar/res/values");
        // resRoot was deleted above, so this folder and its file are written fresh on every run.
        Files.createDirectories(extra);
        Files.writeString(extra.resolve("lstar.xml"),
            "<resources><attr name=\"android_lStar\" format=\"float\"/></resources>\n");
        resDirs.add(resRoot.resolve("_lstar/res").toString());

        Files.createDirectories(gen);
        // -m puts R.java under package folders inside -J, -I gives the framework ids, -F writes
        // the resource apk. The app's res comes first among the -S folders, so its resources win
        // over library ones, while --auto-add-overlay lets later folders add names the app lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
            "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
            "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
            "-S", base.resolve("src/main/res").toString()));
        for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
        cmd.add("--extra-packages");
        // TreeSet removes duplicate packages and sorts them; aapt takes the list joined with ':'.
        cmd.add(String.join(":", new TreeSet<>(packages)));
        // inheritIO sends aapt's output to the build log; a non-zero exit stops the step before
        // the stamp is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        List<File> rFiles;
        // Walks the tree because -m nests each R.java in its package's folders.
        try (Stream<Path> s = Files.walk(gen)) {
            rFiles = s.filter(f -> f.toString().endsWith(".java")).map(Path::toFile).collect(Collectors.toList());
        }
        for (File f : rFiles) {
            String src = Files.readString(f.toPath());
            Files.writeString(f.toPath(), src.replaceAll("(?s)/\\*.*?\\*/", ""));
        }
        // getSystemJavaCompiler is only available when running on a JDK.
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, null)) {
            // Writes the R classes into target/classes beside the unpacked AAR classes; -proc:none
            // skips annotation processing.
            boolean ok = javac.getTask(null, fm, null, List.of("-d", classes.toString(), "-nowarn", "-proc:none"),
                null, fm.getJavaFileObjectsFromFiles(rFiles)).call();
            if (!ok) throw new IllegalStateException("javac failed on R");
        }
        // Written last, so an exception anywhere above leaves no stamp and the next build runs the
        // whole step again.
        Files.writeString(stamp, "");
    }

    static boolean upToDate(Path stamp, Path base) throws IOException {
        // Without a stamp, or if any input below is newer than it, the step runs again.
        if (!Files.exists(stamp)) return false;
        long t = Files.getLastModifiedTime(stamp).toMillis();
        List<Path> inputs = new ArrayList<>(List.of(base.resolve("pom.xml"),
            base.resolve("src/main/AndroidManifest.xml"), base.resolve("build-tools/AndroidPrep.java")));
        // Directories are included too, so adding or deleting a resource file also counts as a
        // change.
        try (Stream<Path> s = Files.walk(base.resolve("src/main/res"))) { s.forEach(inputs::add); }
        for (Path in : inputs) if (Files.getLastModifiedTime(in).toMillis() > t) return false;
        return true;
    }

    // Resource folders for API 30 and above use framework colours that framework-res (API 29) lacks.
    static boolean tooNew(String entry) {
        // "res/values-v31/values.xml" and "res/values-night-v30/x.xml" are skipped;
        // "res/drawable-v21/a.xml" and "res/layout/b.xml" are kept.
        Matcher m = Pattern.compile("^res/[^/]*-v(\\d+)[-/]").matcher(entry);
        return m.find() && Integer.parseInt(m.group(1)) >= 30;
    }

    static String packageOf(ZipFile zip) throws IOException {
        // Reads the manifest as plain text and takes the first package="..." value, so
        // package="androidx.core" gives "androidx.core".
        String manifest = new String(zip.getInputStream(zip.getEntry("AndroidManifest.xml")).readAllBytes());
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
        if (!m.find()) throw new IllegalStateException("no package in " + zip.getName());
        return m.group(1);
    }

    static void unzipJar(InputStream in, Path classes) throws IOException {
        try (ZipInputStream jar = new ZipInputStream(in)) {
            for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
                String n = e.getName();
                // Kotlin finds top-level functions (core-ktx's extensions) through the .kotlin_module files.
                if (e.isDirectory() || (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module")) || n.endsWith("module-info.class")) continue;
                // Entry names are kept as paths, so each class lands under its package folders in
                // target/classes.
                Path dest = classes.resolve(n);
                Files.createDirectories(dest.getParent());
                // The copy reads only the current entry, since ZipInputStream stops at its end.
                Files.copy(jar, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // The edits aapt 1 needs: <macro> inlined, <id> written as <item type="id">, no format on
    // android: attributes, forward @id/ in layouts declared, percentage dimens as items, and
    // android:lStar taken out of colour lists and renamed in styleables.
    static void patchResources(Path res) throws IOException {
        // Macros are gathered from this res tree only, across all its XML files, before any file
        // is rewritten, so a use may come before its definition.
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path f : files) {
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String s = Files.readString(f), o = s;
            String folder = f.getParent().getFileName().toString();
            if (!macros.isEmpty()) {
                // Definitions are removed first; the three rounds then resolve macros that point
                // at other macros, up to three levels deep.
                s = macro.matcher(s).replaceAll("");
                for (int i = 0; i < 3; i++) {
                    // A use is replaced only as a whole attribute value or whole element text:
                    // "@macro/m_a\"" becomes "@string/x\"" when m_a holds @string/x.
                    for (Map.Entry<String, String> e : macros.entrySet()) s = s.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"").replace(">@macro/" + e.getKey() + "<", ">" + e.getValue() + "<");
                }
            }
            if (folder.startsWith("values")) {
                // Self-closing and empty open-close <id> forms both become <item type="id">.
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // The format is removed whether it comes before or after the name.
                s = s.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
                s = s.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                // Only values ending in %, as in <dimen name="x">50%</dimen>, are rewritten as
                // dimen items.
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
                // Matches the local android_lStar attribute written in main.
                s = s.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\"/>");
            }
            // "@id/" becomes "@+id/", so an id used before its declaration is created by the
            // layout itself.
            if (folder.startsWith("layout")) s = s.replaceAll("\"@id/", "\"@+id/");
            if (folder.startsWith("color")) s = s.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            // Files are rewritten only when something changed.
            if (!s.equals(o)) Files.writeString(f, s);
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts each path's contents before the path itself, so each directory is
            // empty when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
