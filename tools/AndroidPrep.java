/*
 * Runs the Android preparation in a fixed order from main, which parses key=value arguments into
 * the static arg map that every later step reads for paths and the aapt executable. AARs are
 * unpacked with unzip and unpackJars, and resource trees are copied with copyTree and rewritten by
 * collectMacros, rewriteRes and fixStyleables. buildFrameworkStub may then supply an extra include
 * apk before aapt is launched through run. The R.txt that aapt writes into the work directory
 * becomes the only source of ids: library names come from each AAR's R.txt or from definedNames,
 * and writeLibraryR gives them the app's values.
 */
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The build's Android step, run by Maven (exec-maven-plugin) before the compilers:
 * 1. unpacks every AAR that Maven copied to aarDir/{compile,runtime,test}: its classes.jar and libs/*.jar
 *    go into the classes directory (test-scope AARs into the test classes directory);
 * 2. copies the app's and the AARs' resources, rewritten where Debian's aapt v1 rejects what aapt2 accepts;
 * 3. builds a stub "android" package for framework resources newer than framework-res.apk;
 * 4. runs aapt once: the app's R.java, R.txt and the resource apk that Robolectric loads;
 * 5. writes each library's R class from its R.txt, with the ids of the app's R.txt.
 * Usage: java tools/AndroidPrep.java key=value ... (see main).
 */
public class AndroidPrep {
    /**
     * Scope order matters: AAR resource directories are appended in this order, and the test scope
     * alone unpacks into the testClasses directory.
     */
    static final String[] SCOPES = {"compile", "runtime", "test"};
    /**
     * Filled once by main and read by main and buildFrameworkStub; keys used are work, aarDir,
     * classes, testClasses, res, libraryRes, rOut, aapt, manifest, frameworkRes, rPackage, assets
     * and androidJar.
     */
    static Map<String, String> arg = new HashMap<>();

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            // Splitting at the first '=' lets a value itself contain '=', as libraryRes entries of
            // the form dir=package do; a repeated key keeps its last value.
            int i = a.indexOf('=');
            arg.put(a.substring(0, i), a.substring(i + 1));
        }
        Path work = Paths.get(arg.get("work"));
        Path aarDir = Paths.get(arg.get("aarDir"));
        // Only the unpacked AARs and resource copies are cleared, so nothing left from an earlier
        // run reaches aapt; the other outputs in work are overwritten later.
        deleteTree(work.resolve("aar"));
        deleteTree(work.resolve("app-res"));
        Files.createDirectories(work);

        // 1. AARs
        List<Path> resDirs = new ArrayList<>();
        List<Path> assetDirs = new ArrayList<>();
        List<Path> libraries = new ArrayList<>();
        for (String scope : SCOPES) {
            Path dir = aarDir.resolve(scope);
            // A scope with no directory is skipped entirely, so its classes directory is not
            // created either.
            if (!Files.isDirectory(dir)) continue;
            Path classes = Paths.get(arg.get(scope.equals("test") ? "testClasses" : "classes"));
            Files.createDirectories(classes);
            List<Path> aars;
            try (Stream<Path> s = Files.list(dir)) {
                // Sorting fixes the unpack order, and with REPLACE_EXISTING the later-sorted AAR
                // wins when two of them ship the same class file.
                aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
            }
            for (Path aar : aars) {
                // The bare name serves as the unpack directory and as the prefix for renamed
                // kotlin_module files.
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path out = work.resolve("aar").resolve(scope).resolve(name);
                unzip(aar, out);
                unpackJars(out, classes, name);
                if (Files.isDirectory(out.resolve("res"))) resDirs.add(out.resolve("res"));
                if (!isEmptyDir(out.resolve("assets"))) assetDirs.add(out.resolve("assets"));
                // Every AAR is recorded, even one without res, because step 5 decides by its
                // R.txt.
                libraries.add(out);
            }
        }

        // 2. resources, rewritten for aapt v1; the app's first, then stand-in libraries' (libraryRes=dir=package,...)
        Path appRes = work.resolve("app-res").resolve("0");
        List<Path> allRes = new ArrayList<>();
        if (Files.isDirectory(Paths.get(arg.get("res")))) {
            copyTree(Paths.get(arg.get("res")), appRes);
            allRes.add(appRes);
        }
        Map<Path, String> standInRes = new LinkedHashMap<>();
        for (String lib : arg.getOrDefault("libraryRes", "").split(",")) {
            // Blank entries and entries whose directory is missing are skipped; the text after '='
            // becomes the package of the R class written for that directory.
            if (lib.isBlank() || !Files.isDirectory(Paths.get(lib.split("=")[0]))) continue;
            Path copy = work.resolve("app-res").resolve(String.valueOf(standInRes.size() + 1));
            copyTree(Paths.get(lib.split("=")[0]), copy);
            standInRes.put(copy, lib.split("=")[1]);
            allRes.add(copy);
        }
        // The final order is app, libraryRes copies, then AAR res directories, and this is also
        // the order of the -S options given to aapt.
        allRes.addAll(resDirs);
        Map<String, String> macros = new HashMap<>();
        // All macros are gathered before any file is rewritten, so a reference in one directory
        // can resolve to a macro defined in another; on duplicate names the later directory in
        // allRes wins.
        for (Path r : allRes) collectMacros(r, macros);
        for (Path r : allRes) rewriteRes(r, macros);

        // 3. framework resources that framework-res.apk lacks
        Path stub = buildFrameworkStub(work, allRes);

        // 4. aapt
        Path rOut = Paths.get(arg.get("rOut"));
        // Clearing rOut removes R.java files of packages that no longer appear.
        deleteTree(rOut);
        Files.createDirectories(rOut);
        // -m writes R.java under package directories inside -J, and --auto-add-overlay lets later
        // -S directories add resources that earlier ones lack.
        List<String> cmd = new ArrayList<>(List.of(arg.get("aapt"), "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", arg.get("manifest"), "-I", arg.get("frameworkRes")));
        // The stub apk goes in as a second include, adding android-package ids that
        // framework-res.apk does not have.
        if (stub != null) cmd.addAll(List.of("-I", stub.toString()));
        // --output-text-symbols puts R.txt into work, which step 5 reads.
        cmd.addAll(List.of("-J", rOut.toString(), "--custom-package", arg.get("rPackage"),
                "--output-text-symbols", work.toString(), "-F", work.resolve("resources.ap_").toString()));
        for (Path r : allRes) cmd.addAll(List.of("-S", r.toString()));
        Path assets = Paths.get(arg.getOrDefault("assets", "src/main/assets"));
        if (!isEmptyDir(assets)) cmd.addAll(List.of("-A", assets.toString()));
        for (Path a : assetDirs) cmd.addAll(List.of("-A", a.toString()));
        // Deleting first means that any resources.ap_ present afterwards was written by this run.
        Files.deleteIfExists(work.resolve("resources.ap_"));
        // The command is recorded space-joined, without quoting.
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        run(cmd, "aapt");

        // 5. library R classes
        Map<String, String> ids = new LinkedHashMap<>();
        // R.txt lines look like "int string app_name 0x7f0b0001" or "int[] styleable View {
        // 0x7f010000, 0x7f010001 }"; a limit of 4 keeps an array initializer with spaces whole in
        // p[3]. The key is "type name", and the value is the full line.
        for (String line : Files.readAllLines(work.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) ids.put(p[1] + " " + p[2], line);
        }
        Map<String, Set<String>> perPackage = new TreeMap<>();
        for (Path lib : libraries) {
            Path rtxt = lib.resolve("R.txt");
            // Missing or empty R.txt means no R class for that AAR.
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
            String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
            // The app's own package is skipped because aapt already wrote its R.java.
            if (pkg == null || pkg.equals(arg.get("rPackage"))) continue;
            // AARs sharing a package merge into one sorted name set, giving one R class per
            // package.
            Set<String> names = perPackage.computeIfAbsent(pkg, k -> new TreeSet<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] p = line.split(" ", 4);
                // Only names the app's R.txt also has are kept, so every field takes the app's id.
                if (p.length == 4 && ids.containsKey(p[1] + " " + p[2])) names.add(p[1] + " " + p[2]);
            }
        }
        // libraryRes directories have no R.txt, so their names come from scanning the rewritten
        // copies.
        for (Map.Entry<Path, String> e : standInRes.entrySet())
            perPackage.computeIfAbsent(e.getValue(), k -> new TreeSet<>()).addAll(definedNames(e.getKey(), ids));
        for (Map.Entry<String, Set<String>> e : perPackage.entrySet())
            writeLibraryR(rOut, e.getKey(), e.getValue(), ids);
    }

    // ---- AARs ----

    static void unzip(Path zip, Path out) throws IOException {
        // Each entry is resolved and normalized under out; entries that would land outside it are
        // skipped, and existing files are overwritten.
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path target = out.resolve(e.getName()).normalize();
                if (!target.startsWith(out)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(target);
                } else {
                    Files.createDirectories(target.getParent());
                    Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** classes.jar and libs/*.jar into the classes directory; same-named kotlin_module files are kept apart. */
    static void unpackJars(Path aarOut, Path classes, String aarName) throws IOException {
        List<Path> jars = new ArrayList<>();
        // classes.jar is copied first and libs jars after it in sorted order, so on a clash the
        // last jar copied wins.
        if (Files.exists(aarOut.resolve("classes.jar"))) jars.add(aarOut.resolve("classes.jar"));
        Path libs = aarOut.resolve("libs");
        if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
            s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
        }
        for (Path jar : jars) {
            try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    String name = e.getName();
                    // Each jar's MANIFEST.MF is skipped; directory entries are not needed because
                    // parents are created per file.
                    if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF")) continue;
                    // substring(9) drops the 9-character "META-INF/", so
                    // "META-INF/core.kotlin_module" from AAR "foo-1.0" becomes
                    // "META-INF/foo-1.0_core.kotlin_module" and modules no longer overwrite one
                    // another.
                    if (name.startsWith("META-INF/") && name.endsWith(".kotlin_module"))
                        name = "META-INF/" + aarName + "_" + name.substring(9);
                    Path target = classes.resolve(name).normalize();
                    // Entries whose normalized path falls outside the classes directory are
                    // skipped.
                    if (!target.startsWith(classes)) continue;
                    Files.createDirectories(target.getParent());
                    Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // The first package="..." anywhere in the text is taken; null means no manifest or no
        // match.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    // ---- resources for aapt v1 ----

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

    /**
     * Only files in values* directories are searched; bodies are trimmed, and a later definition
     * of the same name overwrites an earlier one.
     */
    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        for (Path f : xmlFiles(res)) {
            if (!isValues(f)) continue;
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
    }

    static void rewriteRes(Path res, Map<String, String> macros) throws IOException {
        for (Path f : xmlFiles(res)) {
            String s = Files.readString(f), t = s;
            // Up to five passes resolve nested macros: with a = "@macro/b" and b = "4dp", pass one
            // yields "@macro/b" and pass two "4dp". An unknown name is left as written, so such
            // text only ends the loop at the pass limit.
            for (int i = 0; i < 5 && t.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(t);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                m.appendTail(sb);
                t = sb.toString();
            }
            if (isValues(f)) {
                // Macro definitions are removed once their uses have been substituted.
                t = MACRO.matcher(t).replaceAll("");
                // Both the self-closing and the empty-body <id> forms become <item type="id">.
                t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // A dimen whose value ends in '%' becomes a fraction item, e.g. <dimen
                // name="w">50%</dimen> becomes <item type="dimen" format="fraction"
                // name="w">50%</item>.
                t = t.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>",
                        "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                t = fixStyleables(t);
            } else {
                // Outside values files, every "@id/ reference becomes "@+id/, so a layout that
                // uses an id without declaring it still creates it.
                t = t.replace("\"@id/", "\"@+id/");
            }
            // Unchanged files are not rewritten.
            if (!t.equals(s)) Files.writeString(f, t);
        }
    }

    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    static final Pattern ATTR = Pattern.compile("<attr\\b([^>]*?)\\sname=\"([^\"]+)\"([^>]*?)(/>|>.*?</attr>)", Pattern.DOTALL);

    /** Drops a repeated attr within one declare-styleable, and the format of android: attrs. */
    static String fixStyleables(String s) {
        // Each declare-styleable body is rebuilt attr by attr; text outside styleables passes
        // through unchanged via appendTail. In a body with two <attr name="color"
        // format="color"/>, the second is removed, and <attr name="android:text" format="string"/>
        // becomes <attr name="android:text"/>.
        Matcher m = STYLEABLE.matcher(s);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            Matcher a = ATTR.matcher(m.group(2));
            StringBuilder body = new StringBuilder();
            while (a.find()) {
                String name = a.group(2);
                String repl;
                if (!seen.add(name)) repl = "";
                else if (name.startsWith("android:")) repl = "<attr name=\"" + name + "\"/>";
                else repl = a.group();
                a.appendReplacement(body, Matcher.quoteReplacement(repl));
            }
            a.appendTail(body);
            m.appendReplacement(out, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
        }
        m.appendTail(out);
        return out.toString();
    }

    // ---- framework stub ----

    static Path buildFrameworkStub(Path work, List<Path> allRes) throws Exception {
        // Maps each framework resource type to the names the resources use, sorted by type and
        // name.
        Map<String, Set<String>> used = new TreeMap<>();
        // Catches @android:type/name and ?android:type/name references.
        Pattern ref = Pattern.compile("[@?]android:([a-z]+)/([A-Za-z0-9_.]+)");
        // A ?android:name without a following slash counts as an attr.
        Pattern attrRef = Pattern.compile("\\?android:([A-Za-z0-9_]+)\\b(?!/)");
        // name="android:x" appears in style items and styleable attrs; both count as attrs.
        Pattern nameAttr = Pattern.compile("name=\"android:([A-Za-z0-9_]+)\"");
        // XML attributes written as android:x= also count as attrs.
        Pattern xmlAttr = Pattern.compile("\\sandroid:([A-Za-z0-9_]+)\\s*=");
        for (Path r : allRes) for (Path f : xmlFiles(r)) {
            String s = Files.readString(f);
            Matcher m = ref.matcher(s);
            while (m.find()) used.computeIfAbsent(m.group(1), k -> new TreeSet<>()).add(m.group(2));
            for (Pattern p : List.of(attrRef, nameAttr, xmlAttr)) {
                m = p.matcher(s);
                while (m.find()) used.computeIfAbsent("attr", k -> new TreeSet<>()).add(m.group(1));
            }
        }
        // what framework-res.apk has
        Process p = new ProcessBuilder(arg.get("aapt"), "dump", "resources", arg.get("frameworkRes"))
                .redirectErrorStream(true).start();
        Set<String> known = new HashSet<>();
        // Each spec line that aapt dumps yields "type/name", e.g. "attr/theme" from "spec resource
        // 0x... android:attr/theme:".
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/([A-Za-z0-9_.]+):");
        try (BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = in.readLine()) != null; ) {
                Matcher m = spec.matcher(line);
                if (m.find()) known.add(m.group(1) + "/" + m.group(2));
            }
        }
        // Output is read to the end before waiting, so a full pipe cannot stall the child.
        p.waitFor();
        // A null parent means android.R classes load only from the androidJar file.
        URLClassLoader android = new URLClassLoader(new URL[]{Paths.get(arg.get("androidJar")).toUri().toURL()}, null);
        StringBuilder values = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        int count = 0;
        for (Map.Entry<String, Set<String>> e : used.entrySet()) {
            String type = e.getKey();
            Class<?> r;
            try {
                // Loading without initialization only reflects on fields; types with no
                // android.R$type class are skipped.
                r = Class.forName("android.R$" + type, false, android);
            } catch (ClassNotFoundException ex) {
                continue;
            }
            for (String name : e.getValue()) {
                // Anything framework-res.apk already has is skipped, so the stub holds only what
                // is missing from it.
                if (known.contains(type + "/" + name)) continue;
                Field f;
                try {
                    // Names with dots match R fields with underscores; names absent from
                    // android.jar are skipped.
                    f = r.getField(name.replace('.', '_'));
                } catch (NoSuchFieldException ex) {
                    continue;
                }
                // The static field's value is used as the public id, so the stub reuses
                // android.jar's id, zero-padded to eight hex digits.
                int id = f.getInt(null);
                values.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id));
                values.append(stubValue(type, name)).append('\n');
                count++;
            }
        }
        values.append("</resources>\n");
        // With nothing missing no stub is built, and main adds no extra -I.
        if (count == 0) return null;
        Path dir = work.resolve("framework-stub");
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/public.xml"), values.toString());
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Path apk = dir.resolve("framework-stub.apk");
        run(List.of(arg.get("aapt"), "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()), "aapt (framework stub)");
        return apk;
    }

    /**
     * Gives each stubbed resource a minimal definition: black color, 0dp, empty string, 0, false,
     * empty style, and a bare item for other types.
     */
    static String stubValue(String type, String name) {
        switch (type) {
            case "attr": return "  <attr name=\"" + name + "\"/>";
            case "color": return "  <color name=\"" + name + "\">#ff000000</color>";
            case "dimen": return "  <dimen name=\"" + name + "\">0dp</dimen>";
            case "string": return "  <string name=\"" + name + "\"></string>";
            case "integer": return "  <integer name=\"" + name + "\">0</integer>";
            case "bool": return "  <bool name=\"" + name + "\">false</bool>";
            case "style": return "  <style name=\"" + name + "\"/>";
            default: return "  <item type=\"" + type + "\" name=\"" + name + "\"/>";
        }
    }

    // ---- library R classes ----

    static final Pattern DEFINED = Pattern.compile("<(string|color|dimen|style|attr|declare-styleable|plurals|array|string-array|integer-array|integer|bool|item)\\b[^>]*?\\bname=\"([^\"]+)\"([^>]*)>");

    /** "type name" of every resource that a res directory defines, as the app's R.txt names them. */
    static Set<String> definedNames(Path res, Map<String, String> ids) throws IOException {
        Set<String> names = new TreeSet<>();
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // The type is the directory name before its first '-': "layout-land" gives
                // "layout" and "values-v21" gives "values".
                String dir = f.getParent().getFileName().toString().split("-")[0];
                // Non-XML files such as images have no text but are still named by their file.
                String text = f.toString().endsWith(".xml") ? Files.readString(f) : "";
                if (dir.equals("values")) {
                    Matcher m = DEFINED.matcher(text);
                    while (m.find()) {
                        // Dots become underscores as in R.txt, so style "Theme.App" is "style
                        // Theme_App".
                        String tag = m.group(1), name = m.group(2).replace('.', '_');
                        Matcher type = Pattern.compile("type=\"([a-z]+)\"").matcher(m.group(3) + m.group());
                        // An item takes its type attribute, declare-styleable maps to styleable,
                        // and every *-array tag maps to array.
                        String t = tag.equals("item") ? (type.find() ? type.group(1) : null)
                                : tag.equals("declare-styleable") ? "styleable"
                                : tag.endsWith("-array") ? "array" : tag;
                        // Items without a type, and android: names, are not resources of this
                        // directory.
                        if (t == null || name.startsWith("android:")) continue;
                        names.add(t + " " + name);
                        if (t.equals("styleable"))
                            for (String k : ids.keySet()) if (k.startsWith("styleable " + name + "_")) names.add(k);
                    }
                } else {
                    // File resources are named by the file name up to its first dot, e.g.
                    // "main.xml" in layout gives "layout main".
                    names.add(dir + " " + f.getFileName().toString().replaceAll("\\..*$", ""));
                }
                // Ids declared inline with @+id in any file are defined here too.
                Matcher id = Pattern.compile("@\\+id/([A-Za-z0-9_]+)").matcher(text);
                while (id.find()) names.add("id " + id.group(1));
            }
        }
        // Names the app's R.txt lacks are dropped, since writeLibraryR needs an id line for each.
        names.retainAll(ids.keySet());
        return names;
    }

    static void writeLibraryR(Path rOut, String pkg, Set<String> names, Map<String, String> ids) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String n : names) {
            // p[0] is int or int[], p[1] the nested class, p[2] the field and p[3] the value,
            // copied verbatim as the initializer, e.g. "{ 0x7f010000, 0x7f010001 }".
            String[] p = ids.get(n).split(" ", 4);
            String decl = p[0].equals("int[]")
                    ? "    public static int[] " + p[2] + " = " + p[3] + ";\n"
                    : "    public static int " + p[2] + " = " + p[3] + ";\n";
            // Nested classes come out sorted by type, with fields in sorted name order.
            types.computeIfAbsent(p[1], k -> new StringBuilder()).append("  ").append(decl);
        }
        StringBuilder src = new StringBuilder("/* Written by tools/AndroidPrep.java from the library's R.txt and the app's ids. */\n");
        src.append("package ").append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : types.entrySet())
            src.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
        src.append("}\n");
        // The file goes under rOut in the package's directory path, beside the app's R.java.
        Path f = rOut.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, src.toString());
    }

    // ---- helpers ----

    static boolean isValues(Path f) {
        // Any values qualifier counts, e.g. values-night.
        return f.getParent().getFileName().toString().startsWith("values");
    }

    static boolean isEmptyDir(Path dir) throws IOException {
        // A missing directory counts as empty, so no -A or asset entry is added for it.
        if (!Files.isDirectory(dir)) return true;
        try (Stream<Path> s = Files.list(dir)) {
            return s.findAny().isEmpty();
        }
    }

    static List<Path> xmlFiles(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.walk(dir)) {
            // Results are sorted, so macro overwrites and rewrite order are deterministic.
            return s.filter(p -> p.toString().endsWith(".xml") && Files.isRegularFile(p)).sorted().collect(Collectors.toList());
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                Path t = to.resolve(from.relativize(p).toString());
                // Files.walk visits a directory before its contents, so parents exist before files
                // are copied.
                if (Files.isDirectory(p)) Files.createDirectories(t);
                else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order deletes children before their directories.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    /**
     * Lines matching any of these messages are dropped from the tool's output.
     */
    static final Pattern NOISE = Pattern.compile("ResTable_typeSpec entry count inconsistent|is beyond type entryCount|is larger than entry count|Package not found for resource #01|nothing matches overlay file");

    static void run(List<String> cmd, String what) throws Exception {
        // Stderr is merged into stdout, read fully, then printed after exit; a non-zero exit code
        // throws with the given label.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        List<String> lines = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) if (!NOISE.matcher(line).find()) lines.add(line);
        }
        int rc = p.waitFor();
        for (String l : lines) System.out.println(l);
        if (rc != 0) throw new IllegalStateException(what + " failed with exit code " + rc);
    }
}
