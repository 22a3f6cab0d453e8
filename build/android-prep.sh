#!/usr/bin/env bash
# What Maven can't do for an Android app: picks the sources that are in the build, unzips the AARs
# onto the class path, links the resources with aapt 1 (R classes and the resource package that
# Robolectric loads) and writes Robolectric's test_config.properties.
# Usage: android-prep.sh BASEDIR TARGET
set -euo pipefail
base=$1; target=$2
fwres=/usr/share/android-framework-res/framework-res.apk
pkg=lozi.loship_merchant

# 1. Sources: src/main/java and stubs/java, less the files named in build/out-of-build.txt.
src=$target/build-src
rm -rf "$src"; mkdir -p "$src"
out=$(grep -v '^#' "$base/build/out-of-build.txt" | sed '/^$/d' || true)
for root in src/main/java stubs/java; do
  [ -d "$base/$root" ] || continue
  (cd "$base/$root" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort \
    | { grep -vxF -f <(printf '%s\n' "$out" | sed -n "s#^$root/##p"; echo /none) || true; }) > "$target/build-src.list"
  rsync -a --files-from="$target/build-src.list" "$base/$root/" "$src/"
done

# The native library stand-ins (stubs/native/<name>.c makes lib<name>.so), for NativeLib's
# System.loadLibrary("native-lib") and the QR scanner's "iconv" and "zbarjni".
jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p "$target/native"
for c in "$base"/stubs/native/*.c; do
  so=$target/native/lib$(basename "$c" .c).so
  if [ ! -f "$so" ] || [ "$c" -nt "$so" ]; then
    gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" -o "$so" "$c"
  fi
done

stamp=$target/android-prep.stamp
if [ -f "$stamp" ] && [ -z "$(find "$base/src/main/AndroidManifest.xml" "$base/src/main/res" "$base/src/main/assets" \
     "$target/aar-files" "$base/build" -newer "$stamp" 2>/dev/null | head -1)" ]; then
  exit 0
fi

# 2. AARs: unzip each; classes.jar and libs/*.jar go into target/classes (test-only AARs into test-classes).
aar=$target/aar; rm -rf "$aar"; mkdir -p "$aar" "$target/classes" "$target/test-classes"
unjar() { unzip -qo "$1" -x 'META-INF/*' -d "$2" 2>/dev/null || [ $? -eq 11 ]; }
for f in "$target"/aar-files/test/*.aar; do
  name=$(basename "$f" .aar); d=$aar/$name
  unzip -qo "$f" -d "$d"
  if [ -f "$target/aar-files/main/$(basename "$f")" ]; then out=$target/classes; else out=$target/test-classes; rm -rf "$d/res"; fi
  [ -f "$d/classes.jar" ] && unjar "$d/classes.jar" "$out"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unjar "$j" "$out"; done
done

# 3. aapt 1 can't read three aapt2 idioms in library resources: rewrite them.
find "$aar" -path '*/res/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#(<attr) format="[^"]*" (name="android:[^"]*")#\1 \2#g' \
  -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g'
ids=$target/aapt-ids/res/values; mkdir -p "$ids"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$aar"/*/res "$base/src/main/res" 2>/dev/null | sed 's#@+id/##' | sort -u \
    | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$ids/aapt1_ids.xml"

# 4. Link: the app's R, the resource package, and R.txt.
assets=$target/merged-assets; rm -rf "$assets"; mkdir -p "$assets"
for d in "$aar"/*/assets "$base/src/main/assets"; do [ -d "$d" ] && cp -r "$d"/. "$assets"/; done
resargs=(-S "$base/src/main/res"); extra=()
for d in "$aar"/*; do
  [ -d "$d/res" ] && resargs+=(-S "$d/res")
  if [ -d "$d/res" ] && [ ! -f "$d/R.txt" ]; then extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
resargs+=(-S "$target/aapt-ids/res")
rdir=$target/generated-sources/r; rm -rf "$rdir" "$target/aapt"; mkdir -p "$rdir" "$target/aapt"
extraargs=(); [ ${#extra[@]} -gt 0 ] && extraargs=(--extra-packages "$(IFS=:; echo "${extra[*]}")")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" -I "$fwres" \
  "${resargs[@]}" -A "$assets" -J "$rdir" "${extraargs[@]}" --output-text-symbols "$target/aapt" -F "$target/aapt/resources.ap_"
cp "$base/src/main/AndroidManifest.xml" "$target/aapt/AndroidManifest.xml"

# 5. Each library's R from its R.txt with the app's values; libraries sharing a package get the union.
declare -A rtxt
for d in "$aar"/*; do
  [ -f "$d/R.txt" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$pkg" ] && rtxt[$p]="${rtxt[$p]:-} $d/R.txt"
done
for p in "${!rtxt[@]}"; do
  out=$rdir/${p//.//}; mkdir -p "$out"
  # shellcheck disable=SC2086
  awk -v pkg="$p" -f "$base/build/lib-r.awk" "$target/aapt/R.txt" ${rtxt[$p]} > "$out/R.java"
done

# 6. Robolectric reads the manifest, the resource package and the package name from here.
cfg=$target/test-classes/com/android/tools; mkdir -p "$cfg"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$target/aapt/AndroidManifest.xml" "$target/aapt/resources.ap_" "$pkg" > "$cfg/test_config.properties"
touch "$stamp"
