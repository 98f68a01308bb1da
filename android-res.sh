#!/bin/bash
# Run by Maven in generate-sources: unpack AARs copied to target/aar/, put their classes
# into target/classes, compile all res with aapt v1 into target/resources.ap_ + R.java,
# write each library's R (but those src/main/java already holds) and Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"; B=$PWD; T=$B/target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-x" "$T/aar-res" "$T/generated-sources/r" "$T/src-build"
mkdir -p "$T/aar-x" "$T/aar-res" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
S=(-S "$B/src/main/res"); PKGS=()
for aar in "$T"/aar/*.aar; do
  n=$(basename "$aar" .aar); d=$T/aar-x/$n
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true   # keeps META-INF/*.kotlin_module: Kotlin finds top-level functions through it
  done
  if [ -d "$d/res" ]; then
    cp -r "$d/res" "$T/aar-res/$n"
    S+=(-S "$T/aar-res/$n")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  case "$pkg" in androidx.cardview|androidx.lifecycle.runtime|androidx.lifecycle.ktx) continue;; esac   # src/main/java holds these R classes
  [ -s "$d/R.txt" ] && PKGS+=("$pkg=$d/R.txt")
done
python3 "$B/fixres.py" "$T"/aar-res/*
A=(); [ -d "$B/src/main/assets" ] && A=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$B/src/main/AndroidManifest.xml" "${S[@]}" "${A[@]}" \
  -I "$FW" -F "$T/resources.ap_" -J "$T/generated-sources/r" --output-text-symbols "$T"
python3 "$B/genr.py" "$T/R.txt" "$T/generated-sources/r" "${PKGS[@]}"
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/src/main/AndroidManifest.xml" | head -1)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
P
