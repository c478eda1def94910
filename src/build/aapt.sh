#!/bin/bash
# Android build step for Maven (no Gradle, no Android SDK), run by exec-maven-plugin in generate-sources.
#  1. unzip each AAR that maven-dependency-plugin copied to target/aars-main (compile/runtime scope)
#     or target/aars-test (test scope), and extract its classes.jar and libs/*.jar into
#     target/classes or target/test-classes, which is how they reach kotlinc, javac and surefire;
#  2. run Debian's aapt over src/main/res plus every main AAR's res/, linked against Debian's
#     framework-res.apk; write target/resources.ap_ (resources + src/main/assets) and R.java for the
#     app package and, via --extra-packages, for every AAR package (read from the AAR manifests);
#  3. write com/android/tools/test_config.properties into target/test-classes: Robolectric reads it
#     to find the manifest and the binary resource apk.
# Usage: aapt.sh <basedir> <builddir>
set -euo pipefail
base=$1; out=$2
manifest=$base/src/main/AndroidManifest.xml
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
gen=$out/generated-sources/r
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$gen"

pkg_of() { grep -o '[[:space:]]package="[^"]*"' "$1" | head -1 | sed 's/.*package="\([^"]*\)"/\1/'; }

res_args=(-S "$base/src/main/res")
extra=""
for scope in main test; do
  dest=$out/classes; [ $scope = test ] && dest=$out/test-classes
  for aar in "$out/aars-$scope"/*.aar; do
    [ -f "$aar" ] || continue
    d=${aar%.aar}
    rm -rf "$d"; unzip -qo "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$dest"; fi
    done
    [ $scope = main ] || continue
    if [ -d "$d/res" ]; then
      # aapt (v1) reads <item type="id" name="x"/> but not the <id name="x"/> of newer AARs
      find "$d/res" -path '*/values*/*.xml' -exec sed -i 's#<id \(name="[^"]*"\)[[:space:]]*/>#<item type="id" \1/>#g' {} +
      res_args+=(-S "$d/res")
    fi
    p=$(pkg_of "$d/AndroidManifest.xml")
    if [ -n "$p" ]; then extra="$extra${extra:+:}$p"; fi
  done
done

app_pkg=$(pkg_of "$manifest")
assets=(); if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
aapt package -f -m --auto-add-overlay -M "$manifest" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$gen" -F "$out/resources.ap_" ${extra:+--extra-packages "$extra"}

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$out/resources.ap_
android_custom_package=$app_pkg
PROPS
