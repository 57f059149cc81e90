#!/bin/sh
# Compiles src/main/res (with the resources of the AAR libraries) into the resource package that
# Robolectric loads, takes the classes out of each AAR, and writes R.java for the libraries'
# packages. The app's own R.java is the given one, so aapt's copy of it is dropped.
# Usage: aapt.sh <target dir> <generated sources dir>
set -e
target=$1
gen=$2
x=$target/aar-x
classes=$target/classes
mkdir -p "$x" "$classes" "$gen"
res=""
packages=""
for a in "$target"/aar/*.aar; do
    n=$(basename "$a" .aar)
    d=$x/$n
    if [ ! -d "$d" ]; then
        mkdir -p "$d"
        unzip -q -o "$a" -d "$d"
        [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$classes" -x 'META-INF/*'
        # aapt reads <item type="id"> where newer tools write <id>
        # and Debian's framework (API 29) has no android:lStar, which core's own lStar stands for
        [ -f "$d/res/values/values.xml" ] && sed -i -e 's#<id name=#<item type="id" name=#g' \
            -e 's#<attr name="android:lStar"/>##g' "$d/res/values/values.xml"
    fi
    case $n in
        # aapt can't read these two libraries' resources (macro tags, repeated attributes)
        material-*|constraintlayout-*) continue ;;
    esac
    if [ -d "$d/res" ]; then
        res="$res -S $d/res"
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        packages="$packages:$p"
    fi
done
# Robolectric's androidx.test libraries are AARs too: their classes go to the test class path
mkdir -p "$target/test-classes"
for a in "$target"/aar-test/*.aar; do
    [ -f "$a" ] || continue
    unzip -q -o -p "$a" classes.jar > "$target/aar-test.jar" && unzip -q -o "$target/aar-test.jar" -d "$target/test-classes" -x 'META-INF/*'
done
rm -rf "$gen"
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}" \
    -F "$target/resources.ap_"
rm -f "$gen/com/github/tvbox/osc/R.java"
# src/main/java holds some library R classes as R$x.java: drop those nested classes from aapt's R
for f in $(cd src/main/java && find . -name 'R$*.java' ! -path ./com/github/tvbox/osc/R.java); do
    t=${f##*R$}
    t=${t%.java}
    r=$gen/${f%/*}/R.java
    [ -f "$r" ] || continue
    awk -v t="$t" '$0 ~ "^    public static final class " t " \\{" {skip=1} !skip {print} skip && /^    \}/ {skip=0}' "$r" > "$r.tmp"
    mv "$r.tmp" "$r"
done
find "$gen" -name R.java -exec sed -i \
    's#^\( *public static final int ColorStateListItem\)_lStar = \([0-9]*\);#&\n\1_android_lStar = \2;#' {} +
