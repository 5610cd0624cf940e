#!/bin/bash
# Build step run by Maven (antrun, generate-sources), in place of Android's Gradle plugin: puts each
# AAR's classes on the class paths (test-only AARs on the test one), rewrites the support-library
# AARs to androidx, and has aapt make R for the app and every AAR package, and the resource apk
# that Robolectric reads.
set -e
cd "$(dirname "$0")/.."
T=$PWD/target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
IFS=: read -ra MAIN <<< "$(< "$T/aars.txt")"
IFS=: read -ra ALL <<< "$(< "$T/test-aars.txt")"
RES=(-S src/main/res)
PACKAGES=()
for aar in "${ALL[@]}"; do
    name=$(basename "$aar" .aar)
    case "$aar" in
        */androidx/*|*/com/google/android/material/*|*/com/google/android/gms/*) src=$aar ;;
        *) src=$T/aar/$name.aar; java -cp "$JETIFIER_CLASSPATH" tools/Jetify.java "$aar" "$src" ;;
    esac
    unzip -q -o "$src" -d "$T/aar/$name"
    classes=$T/test-classes
    if [[ " ${MAIN[*]} " == *" $aar "* ]]; then
        classes=$T/classes
        [ -d "$T/aar/$name/res" ] && RES+=(-S "$T/aar/$name/res")
        PACKAGES+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$T/aar/$name/AndroidManifest.xml"))
    fi
    for jar in "$T/aar/$name"/classes.jar "$T/aar/$name"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" -F "$T/resources.apk" \
    --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")"
echo "android_resource_apk=$T/resources.apk" > "$T/test-classes/com/android/tools/test_config.properties"
