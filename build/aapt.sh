#!/usr/bin/env bash
# The Android resource step of the Maven build (pom.xml runs it in generate-sources).
# 1. unpacks each AAR that maven-dependency-plugin copied to target/aars and puts its
#    classes.jar and libs/*.jar contents into target/classes (Maven cannot read .aar), and
#    the classes of test-scope AARs into target/test-classes;
# 2. mends, in the unpacked copies only, the aapt2 syntax that Debian's aapt v1 rejects;
# 3. runs aapt v1 over the app's res, stubs/res and every AAR's res: R.java for the app,
#    for each AAR package and for the packages below (target/generated-sources/r), and the
#    resource apk that Robolectric reads (target/app.ap_).
set -euo pipefail
base=$(cd "$1" && pwd)
target=$base/target
framework=${2:-/usr/share/android-framework-res/framework-res.apk}
extra=com.qd.testcodeobfuscation:com.hjq.base:com.chaychan.uikit:com.jttj.texts.jt_tool
res=(-S "$base/src/main/res")
[ -d "$base/stubs/res" ] && res+=(-S "$base/stubs/res")

mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r"
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$target/aar/$name
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*' 2>/dev/null
        done
        if [ -d "$dir/res" ]; then
            find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
                -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
                -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
            find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        fi
        touch "$dir/.done"
    fi
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    extra=$extra:$pkg
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
done

# test-scope AARs (Robolectric's androidx.test) only add classes to the test classpath
mkdir -p "$target/test-classes"
for aar in "$target"/test-aars/*.aar; do
    [ -f "$target/aars/$(basename "$aar")" ] && continue
    unzip -q -o -p "$aar" classes.jar > "$target/test.jar" && unzip -q -o "$target/test.jar" -d "$target/test-classes" -x 'META-INF/*' 2>/dev/null || true
done
rm -f "$target/test.jar"

rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" "${res[@]}" \
    -J "$target/generated-sources/r" -F "$target/app.ap_" --extra-packages "$extra"
# aapt writes megabytes of javadoc into each R.java; javac is much faster without it
find "$target/generated-sources/r" -name R.java -exec perl -0pi -e 's#/\*.*?\*/##gs' {} +
