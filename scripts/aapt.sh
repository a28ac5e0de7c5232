#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven resolved, puts their classes on the
# class path and packs the app's resources with Debian's aapt into R classes and a resource APK,
# which Robolectric finds through com/android/tools/test_config.properties.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
mkdir -p "$aars" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

unpack() { # AAR file, folder its classes go to
    local dir=$aars/$(basename "$1" .aar)
    [ -d "$dir" ] || { mkdir -p "$dir" && (cd "$dir" && jar xf "$1"); }
    [ ! -f "$dir/classes.jar" ] || (cd "$2" && jar xf "$dir/classes.jar")
    echo "$dir"
}

main=$(tr ':' '\n' < "$target/aars-main.txt")
# The support library only lends Glide 3 its classes; the androidx copies of shared classes win.
res=() pkgs=()
for aar in $(grep -E '/(com/android/support|android/arch)/' <<< "$main"); do unpack "$aar" "$target/classes" > /dev/null; done
for aar in $(grep -vE '/(com/android/support|android/arch)/' <<< "$main"); do
    dir=$(unpack "$aar" "$target/classes")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
# AARs that only the tests bring (androidx.test) go on the test class path alone.
for aar in $(tr ':' '\n' < "$target/aars-test.txt"); do
    grep -qxF "$aar" <<< "$main" || unpack "$aar" "$target/test-classes" > /dev/null
done

aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" -A "$base/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" --custom-package com.zz.clouddoctor \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$target/resources.ap_"
echo "android_resource_apk=$target/resources.ap_" > "$target/test-classes/com/android/tools/test_config.properties"
