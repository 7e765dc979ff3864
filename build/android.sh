#!/usr/bin/env bash
# Build step (Maven runs it in generate-sources): puts the classes of every aar that
# maven-dependency-plugin copied into target/aar onto the class path (target/classes), then has
# aapt make R and the resources apk from the app's res and the aars' res, and writes the file
# through which Robolectric finds the app.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
t=$top/target
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/classes" "$t/aar-x" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
args=(-S "$top/src/main/res")
pkgs=(com.zenlavel.android)
for a in "$t"/aar/*.aar; do
  name=$(basename "$a" .aar)
  d=$t/aar-x/$name
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "$a")
    touch "$d/.done"
  fi
  if [ ! -f "$t/classes/.aar-$name" ]; then
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$t/classes" && jar xf "$j")
    done
    rm -rf "$t/classes/META-INF"
    touch "$t/classes/.aar-$name"
  fi
  # androidx core's resources are support-compat's under other attribute formats: its R is made
  # from support-compat's (same names), as aapt refuses the two side by side.
  # androidx appcompat and fragment are there for utilcode's classes only, beside their support twins.
  case "$name" in androidx.core.core-*|androidx.appcompat.*|androidx.fragment.*) ;; *)
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res") ;;
  esac
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
[ -d "$top/src/main/assets" ] && args+=(-A "$top/src/main/assets")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m -M "$top/src/main/AndroidManifest.xml" "${args[@]}" --auto-add-overlay \
  --extra-packages "$extra" -I "$fw" -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=com.obvavel
PROPS
