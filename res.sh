#!/bin/sh
set -e
# $1 = android-all jar. Unpacks target/aar/*.aar, links their res with the app's manifest and assets by
# aapt v1, compiles the R classes, and points Robolectric at the result through
# com/android/tools/test_config.properties.
T=$PWD/target; C=$T/aar-classes; M=$PWD/src/main/AndroidManifest.xml
rm -rf $T/aar-x $C $T/r; mkdir -p $C/com/android/tools $T/r
S=; P=com.prirotia
for a in $T/aar/*.aar; do
  d=$T/aar-x/$(basename $a .aar); mkdir -p $d; unzip -qo $a -d $d; unzip -qo $d/classes.jar -d $C
  [ -d $d/res ] && S="$S -S $d/res"
  [ -s $d/R.txt ] && P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M $M $S -A src/main/assets -I "$1" -F $T/resources.ap_ -J $T/r \
  --extra-packages $P
javac -nowarn -d $C $(find $T/r -name R.java)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.prirotia\n' \
  $M $T/resources.ap_ > $C/com/android/tools/test_config.properties
