#!/bin/bash
# Builds target/resources.ap_ with Debian's aapt v1 from ../src/main/res (with values/public.xml pinning the
# ids that the checked-in R files give) and the AARs' res, writes the R classes (the app's own R into every
# package the code names, each library's R into its package), and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
FRAMEWORK="${1:-/usr/share/android-framework-res/framework-res.apk}"
TOP=$(cd .. && pwd)
AAR_DIR=target/aar
R_DIR=target/generated-sources/r
APK=target/resources.ap_
RES=target/res-app
rm -rf "$R_DIR" "$RES" target/aapt-r; mkdir -p "$R_DIR" "$RES" target/aapt-r
cp -r "$TOP/src/main/res/." "$RES/"
# aapt v1 has no navigation type: the graphs go in as xml, and R.navigation gets their ids (R.txt below)
NAV=()
if [ -d "$RES/navigation" ]; then
  mkdir -p "$RES/xml"; for f in "$RES"/navigation/*.xml; do NAV+=("$(basename "$f" .xml)"); mv "$f" "$RES/xml/"; done
  rmdir "$RES/navigation"
fi
python3 "$TOP/tools/public-xml.py" "$TOP/src/main/java" "$RES"

LIB_RES=()
for d in "$AAR_DIR"/*/; do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then LIB_RES+=("$d/res"); fi
done
# aapt2-era library res -> aapt v1 compatible copies (see res-sanitize.py)
S_ARGS=(-S "$RES")
for r in $(python3 "$TOP/tools/res-sanitize.py" "$FRAMEWORK" target/aar-res "${LIB_RES[@]}"); do S_ARGS+=(-S "$r"); done
echo "aapt: $(( ${#S_ARGS[@]} / 2 )) res dirs"
A_ARGS=(); if [ -d "$TOP/src/main/assets" ]; then A_ARGS=(-A "$TOP/src/main/assets"); fi
aapt package -f -m -J target/aapt-r --auto-add-overlay --no-version-vectors \
  -M "$TOP/src/main/AndroidManifest.xml" "${S_ARGS[@]}" "${A_ARGS[@]}" \
  -I "$FRAMEWORK" -F "$APK" --output-text-symbols target
for n in "${NAV[@]}"; do grep "^int xml $n " target/R.txt | sed 's/^int xml /int navigation /' >> target/R.txt; done
python3 "$TOP/tools/r-packages.py" "$TOP/src/main/java" > target/r-packages.txt
python3 "$TOP/tools/gen-app-r.py" target/R.txt "$RES" "$TOP/src/main/java" target/r-packages.txt "$R_DIR" "$AAR_DIR"/*/
# library R classes (only each library's own symbols, final ids) instead of aapt --extra-packages
python3 "$TOP/tools/gen-lib-r.py" target/R.txt "$R_DIR" "$AAR_DIR"/*/

CFG=target/classes/com/android/tools
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<PROPS
android_resource_apk=$PWD/$APK
android_merged_manifest=$TOP/src/main/AndroidManifest.xml
android_custom_package=com.atlassian.android.jira.core
PROPS
