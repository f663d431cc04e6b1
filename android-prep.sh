#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources). Needs Debian's aapt + android-framework-res.
# In: target/aar-main.txt, target/aar-test.txt (AAR paths, ':'-separated, from dependency:build-classpath).
# Out: AAR classes.jar + libs/*.jar unpacked into target/classes (test-only AARs: target/test-classes),
#      R.java for the app and every library package with resources, target/resources.ap_,
#      target/test-classes/com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
T=target FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { echo "apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r

n=0
unpack() { # $1 = aar, $2 = where its classes go; sets $d (numbered: basenames clash, e.g. two runtime-1.1.1.aar)
  d=$T/aar/$((n++))-$(basename "$1" .aar)
  unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  return 0
}
res=(-S src/main/res) pkgs=()
for aar in $(tr ':' ' ' < $T/aar-main.txt); do     # Maven order: dependents before dependencies
  unpack "$aar" $T/classes
  [ -d "$d/res" ] && res+=(-S "$d/res")           # first -S wins on duplicates
  [ -s "$d/R.txt" ] && pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
done
for aar in $(tr ':' ' ' < $T/aar-test.txt); do
  grep -qF "$aar" $T/aar-main.txt || unpack "$aar" $T/test-classes
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I $FW -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<EOP
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.cy.ychat.android
EOP
