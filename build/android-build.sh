#!/usr/bin/env bash
# Called by exec-maven-plugin at generate-sources (see pom.xml). Steps:
#  1. explode every AAR that maven-dependency-plugin copied to target/aars/{main,test}
#  2. unzip each AAR's classes.jar (and libs/*.jar) into target/classes (main) or
#     target/test-classes (test-scoped AARs such as androidx.test:monitor)
#  3. aapt: compile src/main/res (+ stubs/main/res and the res/ of the AARs that have any) into
#     target/app.ap_ and generate R.java for com.quatavel.imb, com.hyphenate.easeui and every AAR
#     package into target/generated-sources/r
set -euo pipefail
BUILD_DIR=$1; CLASSES=$2; TEST_CLASSES=$3; shift 3
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$FRAMEWORK_RES" ] || {
  echo "aapt/framework-res.apk missing: apt-get update && apt-get install -y aapt android-framework-res" >&2; exit 1; }

extract() { # zip dest
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

# Debian's aapt is aapt v1 (Android 10). Two things AGP/aapt2 write into library values.xml
# that it rejects: <id name="x"/> (needs <item type="id" .../>) and a format= on a reference
# to a framework attr inside <declare-styleable> (constraintlayout 2.x: "android:alpha has
# already been defined"). Rewrite them in the exploded copy.
sanitize_res() {
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
}

RES_ARGS=(); PKGS=(com.hyphenate.easeui)
[ -d stubs/main/res ] && RES_ARGS+=(-S stubs/main/res)
explode() { # aar-dir classes-dest collect-res(yes/no)
  local aar d
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="${aar%.aar}"
    if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; extract "$aar" "$d"; [ -d "$d/res" ] && sanitize_res "$d/res"; touch "$d"; fi
    mkdir -p "$2"
    [ -f "$d/classes.jar" ] && extract "$d/classes.jar" "$2"
    for j in "$d"/libs/*.jar; do [ -e "$j" ] && extract "$j" "$2"; done
    [ "$3" = yes ] || continue
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
    # the library's own R class is needed by its code (R.styleable..., R.id.view_tree_...)
    if [ -s "$d/R.txt" ]; then
      PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
}
explode "$BUILD_DIR/aars/main" "$CLASSES" yes
explode "$BUILD_DIR/aars/test" "$TEST_CLASSES" no

GEN="$BUILD_DIR/generated-sources/r"; rm -rf "$GEN"; mkdir -p "$GEN"
EXTRA=(--extra-packages "$(IFS=:; echo "${PKGS[*]}")")
set -x
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${RES_ARGS[@]}" \
  $([ -d src/main/assets ] && echo "-A src/main/assets") \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" "${EXTRA[@]}" \
  -F "$BUILD_DIR/app.ap_"
