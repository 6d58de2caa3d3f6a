#!/bin/sh
# Run by Maven (exec-maven-plugin, phase generate-sources) right after
# maven-dependency-plugin has copied every AAR dependency to target/aar/.
# Needs Debian's: apt-get install -y aapt android-framework-res unzip
set -e
T=target
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { echo "need: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
RES="" PKGS=""
for aar in $T/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d"; unzip -qo "$aar" -d "$d"
  # the AAR's code (classes.jar + libs/*.jar) -> target/classes, i.e. on the compile and test class path
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi
  done
  # the AAR's resources -> one more overlay, and an R class in the AAR's package
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    RES="$RES -S $d/res"
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
# app res first (it wins), then the libraries' res; one R.java per package, all with the same ids
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res $RES -A src/main/assets \
  -I $FW --extra-packages "${PKGS#:}" \
  -J $T/generated-sources/r -F $T/resources.ap_
# tell Robolectric (binary resources) where the manifest and the compiled resources are
cat > $T/test-classes/com/android/tools/test_config.properties <<EOP
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
EOP
