#!/usr/bin/env bash
# Runs Debian's aapt over the app's res/ and every AAR's res/: generates com.seldetia.mh.R and the
# libraries' R classes, the resource apk, and Robolectric's test_config.properties that points at them.
# usage: aapt.sh <app module dir> <unpacked aars dir> <target dir>
set -eu
app=$(cd "$1" && pwd); aars=$(cd "$2" && pwd); out=$3
fw=/usr/share/android-framework-res/framework-res.apk
gen="$out/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen" "$out/test-config/com/android/tools"
# the first commit also names R under these packages
res=(); pkgs=(app.main com.melvitix.tool com.oh.ad.core com.user.quhua io.virtualapp)
for d in "$aars"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M "$app/src/main/AndroidManifest.xml" -S "$app/src/main/res" "${res[@]}" \
  -I "$fw" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$gen" -F "$out/resources.ap_"
# core reads ColorStateListItem_android_lStar; with the attr made local (unpack-aars.sh) it is _lStar
grep -rl 'ColorStateListItem_lStar = ' "$gen" | xargs -r sed -i -E 's/^(\s*public static final int ColorStateListItem_)lStar = ([0-9]+);/&\n\1android_lStar = \2;/'
cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$app/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$out" && pwd)/resources.ap_
android_custom_package=com.seldetia.mh
PROPS
