#!/bin/sh
# Build step (generate-sources): puts the AARs that Maven copied to target/aar-files on the class path,
# and makes R for the app and every library, and the resource package Robolectric loads, with aapt v1.
set -e
cd "$(dirname "$0")/target"
rm -rf aars r && mkdir -p aars r classes test-classes/com/android/tools
for f in aar-files/*.aar; do
  d=aars/$(basename "$f" .aar) && unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d classes; done
done
# aapt v1 can't read some aapt2-era resources: patch the unpacked copies
find aars -path '*/res/values*/*.xml' -exec sed -i -E 's|<id name="([^"]+)"\s*/>|<item type="id" name="\1"/>|g; s|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
find aars -path '*/res/*/*.xml' ! -path '*/res/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +
rm -rf aars/*/res/*-v3?
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S ../src/main/res $(for d in aars/*/res; do echo "-S $d"; done) -J r -F resources.ap_ \
  --extra-packages "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' aars/*/AndroidManifest.xml | paste -sd:)"
javac -nowarn -d classes $(find r -name '*.java')
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.brinevio.sharetag\n' \
  "$(cd .. && pwd)/src/main/AndroidManifest.xml" "$(pwd)/resources.ap_" > test-classes/com/android/tools/test_config.properties
