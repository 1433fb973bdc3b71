#!/bin/bash
# Called by pom.xml (exec-maven-plugin, generate-sources) after maven-dependency-plugin copied the
# AARs to target/aar (compile/runtime scope) and target/aar-test (test scope). It
#  1. unpacks each AAR and puts its classes.jar (+ libs/*.jar) into target/classes or target/test-classes,
#  2. runs Debian's aapt v1 over app + AAR res: R.java for the app and every library with an R.txt,
#     plus target/resources.ap_,
#  3. writes com/android/tools/test_config.properties so Robolectric finds the manifest and resources.
set -euo pipefail
T=target FW=/usr/share/android-framework-res/framework-res.apk
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
res=() pkgs=() assets=()
for a in $T/aar/*.aar $T/aar-test/*.aar; do
  [ -f "$a" ] || continue
  d=${a%.aar}; out=$T/classes; [[ $a == $T/aar-test/* ]] && out=$T/test-classes
  rm -rf "$d"; unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
  [[ $out == $T/classes ]] || continue
  [ -s "$d/R.txt" ] && pkgs+=("$(pkg_of "$d/AndroidManifest.xml")")   # library reads its own R
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res")
  # aapt2-only syntax that aapt v1 rejects: format on android: attrs in declare-styleable
  # (constraintlayout 2.x), <id> tags (lifecycle 2.3+/savedstate 1.1+), forward "@id/" refs (material 1.4)
  find "$d/res" -name '*.xml' -exec sed -i -E -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
    -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' -e 's#"@id/#"@+id/#g' {} +
done
[ -d src/main/assets ] && assets=(-A src/main/assets)
mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I $FW -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}"):com.quarero.app.common:com.fennetix.kppsdkv2:com.fennetix.uauth"
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$(pkg_of src/main/AndroidManifest.xml)
P
