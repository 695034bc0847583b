#!/usr/bin/env bash
# Build step run by Maven (generate-sources): turns the AARs that maven-dependency-plugin copied
# into target/aar-files into what javac and Robolectric need.
#  1. the classes of every AAR (classes.jar and libs/*.jar) go into target/classes;
#  2. Debian's aapt compiles src/main/res with every AAR's res against framework-res.apk, writing
#     R.java for the app and each library package (same ids) and target/app.ap_;
#  3. Robolectric is told where the compiled resources and the manifest are.
set -euo pipefail
base=${1:-.}
target=$base/target
# A second argument writes R and the resources there instead, and skips the rest (for a quick
# check of resources while a build runs).
out=${2:-$target}
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$out/generated-sources/r" "$target/test-classes/com/android/tools"

for aar in "$target"/aar-files/*.aar; do
  dir=$target/aar/$(basename "$aar" .aar)
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  fi
done

res_args=()
packages=()
for dir in "$target"/aar/*/; do
  dir=${dir%/}
  if [ ! -f "$dir/.unpacked" ]; then
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*' 2>/dev/null; fi
    done
    # aapt v1 does not know the <id name="x"/> tag that some AARs use in values.
    if [ -d "$dir/res" ]; then
      { grep -rl '<id name=' "$dir/res" --include='*.xml' || true; } | xargs -r sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g'
    fi
    touch "$dir/.unpacked"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay \
  -J "$out/generated-sources/r" \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$extra" \
  -I "$framework" \
  -F "$out/app.ap_"
[ "$out" = "$target" ] || exit 0

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(readlink -f "$target/app.ap_")
android_merged_manifest=$(readlink -f "$base/src/main/AndroidManifest.xml")
android_custom_package=com.obvirel.zusanjiao
PROPS
