#!/usr/bin/env bash
# The Android part of the Maven build (called by the pom in generate-sources):
# unpacks the AARs' classes onto the class paths, copies their res/ through the fix-ups that
# Debian's aapt (v1) needs, runs aapt to write R.java and the resource package Robolectric loads,
# and writes Robolectric's test_config.properties.
# Usage: android-build.sh <target dir> <R source dir>
set -euo pipefail
target=$1
rdir=$2
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk

unpack() { # $1: folder of .aar files, $2: class output folder
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    out=$target/aar/$name
    if [ ! -f "$out/.unpacked" ]; then
      rm -rf "$out"; mkdir -p "$out"
      unzip -q -o "$aar" -d "$out"
      touch "$out/.unpacked"
    fi
    if [ ! -f "$2/.$name.classes" ]; then
      for jar in "$out"/classes.jar "$out"/libs/*.jar; do
        [ -f "$jar" ] || continue
        unzip -q -o "$jar" -d "$2" -x 'META-INF/*' '*module-info.class' || [ $? -eq 11 ]
      done
      touch "$2/.$name.classes"
    fi
  done
}
unpack "$target/aar-files" "$target/classes"
unpack "$target/aar-test-files" "$target/test-classes"

# res/ of each runtime AAR, fixed for aapt v1 (API 29 framework)
res_args=()
packages=()
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  src=$target/aar/$name
  if [ -s "$src/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$src/AndroidManifest.xml" | head -1)")
  fi
  [ -d "$src/res" ] || continue
  fixed=$target/aar-res/$name
  if [ ! -f "$fixed.fixed" ]; then
    rm -rf "$fixed"; mkdir -p "$fixed"
    (cd "$src/res" && find . -type f) | while read -r f; do
      case "$f" in ./*-v3[1-9]/*|./*-v3[1-9]-*/*) continue ;; esac
      mkdir -p "$fixed/$(dirname "$f")"
      cp "$src/res/$f" "$fixed/$f"
    done
    # material's <macro> (aapt2 only): inline each @macro/x with its value, then drop the macros
    macros=$(grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$fixed" 2>/dev/null || true)
    if [ -n "$macros" ]; then
      script=$(echo "$macros" | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s|\\@macro/\1"|\2"|g; s|>\\@macro/\1<|>\2<|g;#')
      grep -rlE '@macro/|<macro ' "$fixed" | while read -r x; do
        perl -0pi -e "$script"' s#^\s*<macro name="[^"]+">[^<]*</macro>\s*\n##mg;' "$x"
      done
    fi
    find "$fixed" -name '*.xml' -print0 | xargs -0 -r perl -pi -e '
      s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
      s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="$1"#g;
      s#<attr name="android:lStar"\s*/>#<attr format="float" name="android_lStar"/>#g;
      s#<dimen name="([^"]+)">(\d+%)</dimen>#<item type="dimen" name="$1">$2</item>#g;'
    find "$fixed" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's#="\@id/#="\@+id/#g'
    touch "$fixed.fixed"
  fi
  res_args+=(-S "$fixed")
done

# aapt: R for the app and each library package, and the resource package; skipped when nothing changed
mkdir -p "$rdir"
stamp=$target/aapt.stamp
if [ ! -f "$stamp" ] || [ -n "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" -newer "$stamp" 2>/dev/null | head -1)" ]; then
  extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^com.lorvirio.android.muminun$' | paste -sd: -)
  rm -rf "$rdir"; mkdir -p "$rdir"
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -J "$rdir" -F "$target/resources.ap_" --extra-packages "$extra" \
    -S "$base/src/main/res" "${res_args[@]}"
  touch "$stamp"
fi

# Robolectric reads its resources from this file on the test class path
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.lorvirio.android.muminun
EOF
