#!/bin/bash
# Run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin copied
# every AAR to target/aar/<scope>/.
# Makes: AAR classes in target/classes (test-scope AARs: target/test-classes),
#        target/generated-sources/r/**/R.java (the app's R in com.sysafen.docx), target/resources.ap_
#        (aapt), and target/test-classes/com/android/tools/test_config.properties (read by Robolectric).
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target X=$PWD/target/aar-x GEN=$PWD/target/generated-sources/r
FW=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$PWD/src/main/AndroidManifest.xml
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f "$FW" ] ||
  { echo "missing tools: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
rm -rf "$X" "$GEN"; mkdir -p "$X" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"
pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
S=(-S src/main/res) P=()
for aar in "$T"/aar/*/*.aar; do
  scope=$(basename "$(dirname "$aar")") d=$X/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  [ "$scope" = test ] && continue
  [ -d "$d/res" ] && S+=(-S "$d/res")
  [ -s "$d/R.txt" ] && P+=("$(pkg "$d/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$MANIFEST" -I "$FW" "${S[@]}" -A src/main/assets \
  -J "$GEN" --custom-package com.sysafen.docx --extra-packages "$(printf '%s\n' "${P[@]}" | sort -u | paste -sd:)" \
  -F "$T/resources.ap_" ||
  { echo "aapt failed. 'First type is not attr!' = a resource type has no <public> pin in res/values/public.xml" >&2; exit 1; }
# A checked-in R.java (src/main/java/<pkg>/R.java) wins over the generated one.
for f in $(cd "$GEN" && find . -name R.java); do if [ -f "src/main/java/$f" ]; then rm "$GEN/$f"; fi; done
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=com.sysafen.docx
PROPS
