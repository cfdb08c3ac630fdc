#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the classes of the AAR dependencies on the class path
# (target/classes, and target/test-classes for test AARs), then makes both R classes and the resource apk
# with Debian's aapt from src/main/res and the AARs' res, and tells Robolectric where they are.
set -euo pipefail
framework_res=$1
cd "$(dirname "$0")/.."
t=$PWD/target
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/aar"
res=() packages=()
unpack() { # aar, classes folder
  local d=$t/aar/${1#$t/}
  d=${d%.aar}
  [ -d "$d" ] || { mkdir -p "$d" && unzip -qo "$1" -d "$d"; }
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2"
  for jar in "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$2"; done
  # AndroidX (needed by the DFU service) clashes with the support library's attributes: classes only
  if [[ $1 != */aars/androidx/* ]] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
  return 0
}
for aar in $(find "$t/aars" -name '*.aar' 2>/dev/null | sort); do unpack "$aar" "$t/classes"; done
for aar in $(find "$t/test-aars" -name '*.aar' 2>/dev/null | sort); do unpack "$aar" "$t/test-classes"; done
packages+=(com.norlera.android.directlink com.github.anastr.speedviewlib)  # the second: the speedviewlib stand-in's R
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework_res" "${assets[@]}" \
  -S src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$t/generated-sources/r" -F "$t/resources.apk"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.apk
android_custom_package=co.renrorio.directed.directlink.presentation
PROPS
