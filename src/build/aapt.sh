#!/bin/bash
# Called by exec-maven-plugin at generate-sources:  bash src/build/aapt.sh <basedir> <project.build.directory>
# Needs: target/aar/*.aar and target/aar-test/*.aar (maven-dependency-plugin copy-dependencies, includeTypes=aar).
# 0. unzips each G.A.aar to target/aar/G.A/,
# 1. puts every AAR's classes.jar (and libs/*.jar) on the class path by unzipping it into target/classes
#    (test-scope AARs into target/test-classes),
# 2. runs Debian's aapt over src/main/res + every AAR's res/, writing R.java for the manifest package,
#    the extra packages and every AAR package, and the compiled resources target/app.ap_,
# 3. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
B=$1
T=$2
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
EXTRA_PKGS="com.syvetor.answer:com.syvetor.basis:com.syvetor.syhsdk:com.telmeno.core:com.telmeno.core.baiducore:com.telmeno.core.csjcore:com.telmeno.core.kuaishoucore:com.telmeno.core.sigmobcore:com.telmeno.core.bingomobicore"
MANIFEST=$B/src/main/AndroidManifest.xml
GEN=$T/generated-sources/r
CFG=$T/generated-test-resources/robolectric/com/android/tools

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$GEN"
mkdir -p "$GEN" "$CFG" "$T/classes" "$T/test-classes"

explode() { # <dir with *.aar>: unzip each X.aar into X/ (fresh)
  local a
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    rm -rf "${a%.aar}"
    unzip -qo "$a" -d "${a%.aar}"
    # aapt2-only syntax that Debian's aapt (v1) rejects: <id name="x"/> -> <item type="id" name="x"/>
    if [ -d "${a%.aar}/res" ]; then
      find "${a%.aar}/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    fi
  done
  return 0
}

unpack_classes() { # <aar dir> <dest>
  local d=$1 dest=$2 j
  for j in "${d%/}/classes.jar" "${d%/}"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$dest"
  done
  return 0
}

[ -d "$T/aar" ] && explode "$T/aar"
[ -d "$T/aar-test" ] && explode "$T/aar-test"

S_ARGS=(-S "$B/src/main/res")
PKGS=$EXTRA_PKGS
if [ -d "$T/aar" ]; then
  for d in "$T"/aar/*/; do
    [ -d "$d" ] || continue
    unpack_classes "$d" "$T/classes"
    if [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ]; then S_ARGS+=(-S "${d%/}/res"); fi
    # an R class for the AAR's package, unless its R.txt says it uses no resource at all
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -n1)
    if [ -n "$pkg" ] && { [ ! -f "${d}R.txt" ] || [ -s "${d}R.txt" ]; }; then PKGS="$PKGS:$pkg"; fi
  done
fi
if [ -d "$T/aar-test" ]; then
  for d in "$T"/aar-test/*/; do
    [ -d "$d" ] && unpack_classes "$d" "$T/test-classes"
  done
fi

aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  "${S_ARGS[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  --extra-packages "$PKGS" \
  -F "$T/app.ap_"

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n1)
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/app.ap_
android_custom_package=$APP_PKG
PROPS
echo "aapt: R for $APP_PKG:$PKGS; $(( ${#S_ARGS[@]} / 2 )) res dirs"
