#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Copies src/main/java into BUILD/src, leaving out what build/excluded.txt lists (a path relative to
   src/main/java per line; a path ending in / leaves out a whole folder; # starts a comment).
2. Unpacks each AAR's classes.jar (copied by maven-dependency-plugin into BUILD/aar-files) into
   BUILD/classes, so that javac, kotlinc and the tests see the Android libraries' classes.
3. Runs Debian's aapt over src/main/res and the AARs' res/ to make com.zwerl.zwerl.R, the libraries'
   R classes and BUILD/resources.ap_, and writes the test_config.properties that Robolectric reads.
"""
import os, shutil, subprocess, sys, zipfile, re

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
build = sys.argv[1] if len(sys.argv) > 1 else os.path.join(root, "target")
excludes_file = sys.argv[2] if len(sys.argv) > 2 else os.path.join(root, "build", "excluded.txt")
java_src = os.path.join(root, "src", "main", "java")

# 1. sources
excluded = []
if os.path.exists(excludes_file):
    for line in open(excludes_file):
        line = line.split("#", 1)[0].strip()
        if line:
            excluded.append(line)
dest = os.path.join(build, "src")
shutil.rmtree(dest, ignore_errors=True)
for dirpath, _, files in os.walk(java_src):
    for name in files:
        rel = os.path.relpath(os.path.join(dirpath, name), java_src)
        if any(rel == e or (e.endswith("/") and rel.startswith(e)) for e in excluded):
            continue
        target = os.path.join(dest, rel)
        os.makedirs(os.path.dirname(target), exist_ok=True)
        shutil.copy2(os.path.join(java_src, rel), target)

# 2. AAR classes and resources (maven-dependency-plugin copies the AARs into BUILD/aar-files)
aars = os.path.join(build, "aars")
files = os.path.join(build, "aar-files")
for f in sorted(os.listdir(files)) if os.path.isdir(files) else []:
    out = os.path.join(aars, f[:-4])
    if f.endswith(".aar") and not os.path.isdir(out):
        with zipfile.ZipFile(os.path.join(files, f)) as z:
            for member in z.namelist():
                if member in ("classes.jar", "AndroidManifest.xml") or member.startswith("res/"):
                    z.extract(member, out)
classes = os.path.join(build, "classes")
os.makedirs(classes, exist_ok=True)
stamp = os.path.join(build, "aars.unpacked")
aar_dirs = sorted(d for d in os.listdir(aars)) if os.path.isdir(aars) else []
done = set(open(stamp).read().split()) if os.path.exists(stamp) else set()
for d in aar_dirs:
    jar = os.path.join(aars, d, "classes.jar")
    if d not in done and os.path.exists(jar):
        with zipfile.ZipFile(jar) as z:
            for member in z.namelist():
                if member.endswith(".kotlin_module") or (member.endswith(".class") and not member.startswith("META-INF/")):
                    z.extract(member, classes)
with open(stamp, "w") as f:
    f.write("\n".join(aar_dirs))

# 3. resources
framework = "/usr/share/android-framework-res/framework-res.apk"
packages, res_dirs = [], []
for d in aar_dirs:
    manifest = os.path.join(aars, d, "AndroidManifest.xml")
    res = os.path.join(aars, d, "res")
    # (intercom: a stand-in in stubs/ replaces it; a build dir made before may still hold its AAR)
    if d.startswith("intercom") or not os.path.isdir(res) or not os.listdir(res):
        continue
    m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
    if m and m.group(1) not in packages:
        packages.append(m.group(1))
    res_dirs.append(res)
gen = os.path.join(build, "generated-sources", "r")
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "-M", os.path.join(root, "src", "main", "AndroidManifest.xml"),
       "-S", os.path.join(root, "src", "main", "res")]
for r in res_dirs:
    cmd += ["-S", r]
cmd += ["-I", framework, "-J", gen, "-F", os.path.join(build, "resources.ap_")]
if packages:
    cmd += ["--extra-packages", ":".join(packages)]
subprocess.run(cmd, check=True)

tools = os.path.join(build, "test-classes", "com", "android", "tools")
os.makedirs(tools, exist_ok=True)
with open(os.path.join(tools, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\n" % os.path.join(root, "src", "main", "AndroidManifest.xml"))
    f.write("android_resource_apk=%s\n" % os.path.join(build, "resources.ap_"))
    f.write("android_custom_package=com.zwerl.zwerl\n")
