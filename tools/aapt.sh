#!/usr/bin/env bash
# Unpacks each AAR dependency (classes into target/classes), then has Debian's aapt write R.java
# for the app, the base library and every library with resources, and target/resources.ap_.
set -euo pipefail
FW=${1:-/usr/share/android-framework-res/framework-res.apk}
T=target
unz() { unzip -qo "$1" -d "$2"; }
mkdir -p "$T/classes"
RES=(-S src/main/res)
PKGS=com.jalbevik.base
for aar in "$T"/aar/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; unz "$aar" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unz "$j" "$T/classes"; fi; done
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] || [ -s "$d/R.txt" ] || continue
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ "$p" = androidx.cardview ]; then echo "no cardview library: its R.java is committed" >&2; exit 1; fi
  if [ -d "$d/res" ]; then RES+=(-S "$d/res"); fi
  PKGS+=":$p"
done
ASSETS=(); if [ -d src/main/assets ]; then ASSETS=(-A src/main/assets); fi
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${RES[@]}" "${ASSETS[@]}" -I "$FW" \
  -J "$T/generated-sources/r" --extra-packages "$PKGS" -F "$T/resources.ap_"
