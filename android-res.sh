#!/bin/bash
# Called by pom.xml (generate-sources): unpacks the AARs that Maven copied, puts their classes on the
# class path, and makes with Debian's aapt one resource table and the R classes of the app and of
# every library package, which Robolectric then loads through test_config.properties.
set -e
t=$PWD/target/android
fw=/usr/share/android-framework-res/framework-res.apk
for x in aapt unzip $fw; do
  command -v $x >/dev/null || [ -e $x ] || { echo "$x missing: apt-get install -y aapt android-framework-res unzip"; exit 1; }
done
rm -rf $t/aar target/generated-sources/r
mkdir -p target/generated-sources/r $t/assets $t/aar/main $t/aar/test target/classes target/test-classes/com/android/tools
for scope in main test; do
  out=target/classes; [ $scope = test ] && out=target/test-classes
  for f in $t/aar-files/$scope/*.aar; do
    [ -e "$f" ] || continue
    d=$t/aar/$scope/$(basename $f .aar)
    unzip -qo $f -d $d
    for j in $d/classes.jar $d/libs/*.jar; do
      [ -e $j ] && unzip -qo $j -d $out
    done
  done
  rm -rf $out/META-INF/MANIFEST.MF $out/META-INF/versions $out/module-info.class
done
# aapt 1 can't read: API 30+ dirs, <id name="x"/>, a format on android: attrs, forward "@id/"
rm -rf $t/aar/main/*/res/*-v3[0-9]*
sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g
  s#<attr (format="[^"]*" )?name="(android:[^"]+)"( format="[^"]*")?#<attr name="\2"#g' $t/aar/main/*/res/values*/*.xml
sed -i 's#"@id/#"@+id/#g' $t/aar/main/*/res/layout*/*.xml
pkgs=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $t/aar/main/*/AndroidManifest.xml | sort -u | paste -sd:)
cp -r $t/aar/main/*/assets/. $t/assets/ 2>/dev/null || true
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $fw -S src/main/res \
  $(for r in $t/aar/main/*/res; do echo "-S $r"; done) -A $t/assets -J target/generated-sources/r \
  --extra-packages $pkgs -F $t/resources.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$t/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.norrito.mods.survmod
P
