#!/usr/bin/env bash
# Unpacks .aar libraries (Maven puts none on the classpath) and, for the main scope, runs Debian's
# aapt to make R for the app and every library package, and the resource apk Robolectric reads.
# usage: aars.sh <build dir> main|test <aar>...
set -euo pipefail
out=$1; scope=$2; shift 2
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$out/aars-$scope
# test aars go beside test-classes, not into it, so surefire does not scan them for tests
classes=$out/classes; [ "$scope" = test ] && classes=$out/test-aar-classes
mkdir -p "$aars" "$classes"
res=(); pkgs=()
for aar in "$@"; do
  # name the folder after group and file: two groups ship runtime-1.1.1.aar
  dir=$aars/$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")-$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"; fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
[ "$scope" = main ] || exit 0
mkdir -p "$out/generated-sources/r"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" "${res[@]}" \
  ${extra:+--extra-packages "$extra"} -J "$out/generated-sources/r" -F "$out/resources.ap_"
