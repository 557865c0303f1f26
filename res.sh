#!/bin/bash
# Run by Maven in generate-sources, after maven-dependency-plugin has copied every AAR into target/aar/:
# unpacks each AAR, puts its classes into target/classes, makes its res/ readable by Debian's aapt (v1),
# and has aapt write R.java (package app and each library package) and the resources apk
# Robolectric loads (target/app.ap_, named in test_config.properties); then builds the stand-in native
# library (stubs/native) into target/native.
set -euo pipefail
cd "$(dirname "$0")"
T=target
mkdir -p $T/classes $T/generated-sources/r
res=() pkgs=()
for a in $T/aar/*.aar; do rm -rf "${a%.aar}"; unzip -qo "$a" -d "${a%.aar}"; done
for d in $T/aar/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi
  done
  if [ -d "$d"res ]; then
    # aapt v1 knows no <id name=".."/>, no format on an android: attr in a styleable, no android:lStar (API 31)
    find "$d"res -path '*/values*/*.xml' -exec sed -i \
      -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
      -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|g' {} +
    res+=(-S "$d"res)
  fi
  if [ -s "$d"R.txt ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)"); fi
done
rm -f $T/classes/META-INF/MANIFEST.MF
# aapt takes only [A-Za-z0-9_.] in an action name, and the main screen's action is the decoder
# stand-in's placeholder ("#" and six digits): aapt reads a copy with "H" for "#", and the "#" is
# put back into the compiled manifest.
sed -E 's/(<action android:name=")#([0-9]{6}")/\1H\2/' src/main/AndroidManifest.xml > $T/AndroidManifest.xml
aapt package -f -m --auto-add-overlay -M $T/AndroidManifest.xml --custom-package app -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $T/generated-sources/r -F $T/app.ap_
rm -rf $T/manifest && mkdir $T/manifest && unzip -qo $T/app.ap_ AndroidManifest.xml -d $T/manifest
perl -0777 -pi -e 's/H(\x00?)((?:[0-9]\x00?){6})/#$1$2/g' $T/manifest/AndroidManifest.xml
(cd $T/manifest && zip -q ../app.ap_ AndroidManifest.xml)
# The stand-in native library NativeBridge loads (stubs/native), built with the machine's gcc.
jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p $T/native
gcc -shared -fPIC -I"$jdk/include" -I"$jdk/include/linux" stubs/native/nativebridge.c -o $T/native/libnativebridge.so
