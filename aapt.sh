#!/bin/sh
# Called by Maven (generate-sources) after dependency:copy-dependencies put every AAR in
# target/aar/<scope>/<groupId>.<artifactId>-<version>.aar. Needs Debian's aapt, android-framework-res, unzip.
#  1. unpack each AAR to target/aar/<scope>/<name>/ and its classes.jar (+ libs/*.jar) into
#     target/classes (compile scope) or target/test-classes (test scope);
#  2. aapt: R.java for the app and for each library whose bytecode uses its own R -> target/generated-sources/r,
#     compiled resources + assets -> target/resources.ap_;
#  3. target/test-classes/com/android/tools/test_config.properties for Robolectric.
set -eu
cd "$(dirname "$0")"
B=$PWD/target
RES="-S src/main/res"
PKGS=""
for scope in compile test; do
  [ "$scope" = compile ] && out="$B/classes" || out="$B/test-classes"
  mkdir -p "$out"
  for aar in "$B/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d="${aar%.aar}"
    rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -q -o "$j" -d "$out"
    done
    [ "$scope" = compile ] || continue
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES="$RES -S $d/res"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    if unzip -p "$d/classes.jar" | grep -aq "$(echo "$pkg" | tr . /)/R\\$"; then
      case ":$PKGS:" in *":$pkg:"*) ;; *) PKGS="${PKGS:+$PKGS:}$pkg" ;; esac
    fi
  done
done
mkdir -p "$B/generated-sources/r" "$B/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml $RES -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$B/generated-sources/r" -F "$B/resources.ap_" \
  ${PKGS:+--extra-packages "$PKGS"}
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_custom_package=com.oblerex.filemanager
PROPS
