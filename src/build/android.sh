#!/usr/bin/env bash
# Android build step, run by Maven before compiling (args: target folder, framework-res.apk).
# Puts each AAR's classes on the class path, then compiles the app's res with the AARs' res,
# using Debian's aapt, into the resource apk that Robolectric loads and R classes for the AARs' code.
set -euo pipefail
T=$1 FW=$2
rm -rf "$T/aars" "$T/r" && mkdir -p "$T/aars" "$T/r" "$T/classes" "$T/test-classes"
unpack() { # AAR folder, class folder
  for aar in "$1"/*.aar; do
    d=$T/aars/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi; done
  done
}
unpack "$T/aar" "$T/classes"
pkgs=() res=()
for d in "$T"/aars/*; do
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res")
  # aapt v1 knows no <id name="x"/> shorthand
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's#<id name=\("[^"]*"\) */>#<item type="id" name=\1/>#g' {} +
done
unpack "$T/aar-test" "$T/test-classes"
# Debian's framework (API 29) lacks android:lStar (API 31), which androidx.core uses: a stand-in
# package declaring that one attribute at its real id
mkdir -p "$T/lstar/res/values"
echo '<manifest package="android"/>' > "$T/lstar/AndroidManifest.xml"
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' \
  > "$T/lstar/res/values/values.xml"
aapt package -f -x -M "$T/lstar/AndroidManifest.xml" -S "$T/lstar/res" -F "$T/lstar.apk"
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$FW" -I "$T/lstar.apk" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -m -J "$T/r" -F "$T/resources.ap_" \
  2> >(grep -v "ResourceType W" >&2) # warnings of lStar's id past the framework's attrs
# src/main/java/com/elvarix/R.java stays the app's R
rm "$T/r/com/elvarix/R.java"
javac -nowarn -d "$T/classes" $(find "$T/r" -name R.java)
