#!/bin/bash
# Unpacks the AAR dependencies, compiles all resources with aapt and merges library classes.
set -e
T=target
rm -rf $T/aar-x && mkdir -p $T/aar-x $T/classes $T/generated-sources/r
RES=(); PK=()
for f in $T/aar/*.aar; do
  d=$T/aar-x/$(basename $f .aar); mkdir -p $d; (cd $d && unzip -q -o ../../../$f)
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -q -o ../../$d/classes.jar -x 'META-INF/*')
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    # Debian's aapt links against API 29: drop resources qualified for later API levels.
    find $d/res -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
    find $d/res -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; /<attr name="android:lStar"\s*\/>/d' {} +
    RES+=(-S $d/res); PK+=($(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2))
  fi
done
EXTRA=$(IFS=:; echo "${PK[*]}")
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" "${ASSETS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/res.apk --extra-packages "$EXTRA"
# The JNI library for the native getters, built for this machine (x86 or Arm).
JH=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p $T/native
gcc -shared -fPIC -I"$JH/include" -I"$JH/include/linux" -o $T/native/libnative-lib.so stubs/native/native-lib.c
# android:lStar (API 31) is unknown to API 29's framework-res, so it was dropped above; the compat code that
# reads it gets the index of the library's own lStar attribute, which it reads as the fallback anyway.
grep -rl 'int ColorStateListItem_lStar' $T/generated-sources/r | xargs -r sed -i -E 's#^(\s*)public static final int ColorStateListItem_lStar = ([0-9]+);#&\n\1public static final int ColorStateListItem_android_lStar = \2;#'
