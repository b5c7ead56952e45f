#!/bin/sh
# Run by exec-maven-plugin (phase generate-sources, CWD = project basedir) after
# maven-dependency-plugin copied the AARs to target/aar/main (runtime scope) and
# target/aar/test (test scope). Unpacks them, puts their classes where javac and
# surefire look (target/classes, target/test-classes), compiles app + AAR resources
# with aapt into target/resources.ap_ and R.java for every package, and writes
# Robolectric's com/android/tools/test_config.properties.
set -eu
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# the module packages whose R classes the code imports
PKGS=com.raldator.barrage.ui:com.raldator.battery_temperature.ui:com.raldator.educationofficialdoc.ui:com.raldator.remembrance.ui
T=$PWD/target
rm -rf "$T/aar/x" "$T/generated-sources/r"
mkdir -p "$T/aar/x" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
RES=""
x_() { mkdir -p "$2"; if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }
for f in "$T"/aar/main/*.aar "$T"/aar/test/*.aar; do
  [ -e "$f" ] || continue
  x="$T/aar/x/$(basename "$f" .aar)"
  x_ "$f" "$x"
  case "$f" in */main/*) out="$T/classes" ;; *) out="$T/test-classes" ;; esac
  for j in "$x"/classes.jar "$x"/libs/*.jar; do
    if [ -e "$j" ]; then x_ "$j" "$out"; fi
  done
  if [ -s "$x/R.txt" ]; then
    if [ -d "$x/res" ]; then
      RES="$RES -S $x/res"
      # aapt2-only shorthand <id name="x"/> -> aapt1 form
      find "$x/res" -path '*/values*/*.xml' -exec sed -i 's|<id name=|<item type="id" name=|g' {} +
    fi
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml")"
  fi
done
# -S order is priority order (app first); --auto-add-overlay lets AAR-only resources in.
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -I "$FRAMEWORK" --extra-packages "$PKGS" -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.vr9.cv62.tvl
PROPS
