#!/bin/bash
# Build step (run by the pom in generate-sources): unpacks the AARs that Maven copied to
# $BUILD/aars, puts their classes into the build's classes, and runs Debian's aapt over the
# app's and the AARs' resources to make the R classes and the packaged resources (.ap_)
# that Robolectric loads through com/android/tools/test_config.properties.
set -e
BUILD=$1
ROOT=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$BUILD/aar" "$BUILD/classes" "$BUILD/assets" "$BUILD/generated-sources/r" "$BUILD/test-config/com/android/tools"
RES_ARGS=() PKGS=()
for aar in "$BUILD"/aars/*.aar; do
  name=$(basename "$aar" .aar); dir="$BUILD/aar/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$BUILD/classes"
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$BUILD/classes"; done
    [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$BUILD/assets/"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && RES_ARGS+=(-S "$dir/res")
done
rm -rf "$BUILD/classes/META-INF"
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" \
  -S "$ROOT/src/main/res" "${RES_ARGS[@]}" --extra-packages "$EXTRA" -A "$BUILD/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$BUILD/generated-sources/r" -F "$BUILD/resources.ap_"
cat > "$BUILD/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$BUILD/resources.ap_
android_custom_package=com.calralix.professional
PROPS
