#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar: their classes go into target/classes, their
# resources are linked with the app's by Debian's aapt, which writes R for the app and each
# library package into target/r and the resource table into target/resources.ap_.
set -e
cd "$(dirname "$0")/target"
rm -rf aar-x r
mkdir -p classes r
res=(-S ../src/main/res)
pkgs=()
for aar in aar/*.aar; do
    d=aar-x/$(basename "$aar" .aar)
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d classes
    done
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
    # androidx.cardview's R is committed in src/main/java.
    if [ -s "$d/R.txt" ] && [ "$pkg" != androidx.cardview ]; then pkgs+=("$pkg"); fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -A ../src/main/assets \
    -J r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F resources.ap_
