#!/usr/bin/env bash
# Generates R (the app's and each library's) and the resource .apk that Robolectric loads, with
# Debian's aapt against Debian's framework-res.apk; run by Maven in generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/test-classes/com/android/tools"
# Unpack each AAR copied by Maven: classes.jar into aar/jars (javac -extdirs) and aar/classes (tests).
mkdir -p "$target/aar/jars" "$target/aar/classes"
for a in "$target"/aar/*.aar; do
  n=$(basename "$a" .aar)
  if [[ ! -d $target/aar/$n ]]; then
    unzip -qo "$a" -d "$target/aar/$n"
    cp "$target/aar/$n/classes.jar" "$target/aar/jars/$n.jar"
    unzip -qo "$target/aar/$n/classes.jar" -d "$target/aar/classes" || [[ $? == 11 ]]  # 11: an empty jar
  fi
done
res=(-S src/main/res)
pkgs=()
for d in "$target"/aar/*/; do
  [[ $d == */jars/ || $d == */classes/ ]] && continue
  if [[ -d $d/res ]] && [[ -n $(ls -A "$d/res") ]]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$target/resources.apk" \
  --extra-packages "$extra"
# The project keeps its own Manifest class in src (one copy is built).
rm -f "$gen/com/telbetix/yichen/Manifest.java"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$target/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.telbetix.yichen
PROPS
