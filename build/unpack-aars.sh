#!/usr/bin/env bash
# Unpacks each AAR in $1/aar-files: classes.jar into $1/classes (so this module's jar holds them),
# res/, R.txt and AndroidManifest.xml into $1/aar/<name>/ for aapt. Patches four resource forms
# that Debian's aapt (v1) can't read.
set -eu
target=$1
rm -rf "$target/aar"
mkdir -p "$target/classes" "$target/aar"
for f in "$target"/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  dir="$target/aar/$name"
  mkdir -p "$dir"
  unzip -qo "$f" 'classes.jar' 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
  if [ -f "$dir/classes.jar" ]; then
    unzip -qo "$dir/classes.jar" -d "$target/classes"
    rm "$dir/classes.jar"; rm -f "$target"/classes/META-INF/*.SF "$target"/classes/META-INF/*.RSA "$target"/classes/META-INF/*.DSA
  fi
  [ -d "$dir/res" ] || continue
  # android:lStar (API 31) is unknown to the API 29 framework: use a local attr instead
  grep -rl 'android:lStar' "$dir/res" | xargs -r sed -i 's/android:lStar/lStar/g'
  # <attr name="android:..." format="..."> redeclares a framework attr's format
  grep -rlE '<attr (format="[^"]*" )?name="android:' "$dir/res" | xargs -r sed -i -E 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g; s/<attr format="[^"]*" (name="android:[^"]*")/<attr \1/g'
  # <id name="..."/> short form
  grep -rl '<id name=' "$dir/res" | xargs -r sed -i -E 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g'
  # forward references to ids in layouts
  if [ -d "$dir/res/layout" ]; then
    grep -rl '"@id/' "$dir/res"/layout* | xargs -r sed -i 's/"@id\//"@+id\//g'
  fi
done
# core's lStar: declare the attr locally where it is used
if grep -rqs 'lStar' "$target/aar"/core-*/res; then
  core=$(ls -d "$target"/aar/core-1*/res | head -1)
  grep -q 'name="lStar"' "$core/values/values.xml" || sed -i 's|</resources>|<attr name="lStar" format="float"/></resources>|' "$core/values/values.xml"
fi
