#!/usr/bin/env bash
# Unpacks the resolved AARs (classes into target/classes, res for aapt), then runs Debian's aapt:
# R.java for the app's package and every package whose R the code imports, and the resources apk
# that Robolectric reads (com/android/tools/test_config.properties on the test class path).
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
list="$1"
aars="$target/aar"
gen="$target/generated-sources/r"
manifest="$base/src/main/AndroidManifest.xml"
# Packages of the code's own R classes, beside the manifest's package
own="com.lanbefen.weather:com.zallerix.branch:com.lorvaria.cleaner:com.xmiles.update"

mkdir -p "$aars" "$target/classes" "$gen"
stamp="$aars/.list"
if ! cmp -s "$list" "$stamp"; then
  rm -rf "${aars:?}"/*
  tr ':' '\n' < "$list" | while read -r aar; do
    [ -n "$aar" ] || continue
    dir="$aars/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
    # Kotlin finds a library's top-level functions (the -ktx extensions) through its .kotlin_module
    [ -f "$dir/classes.jar" ] && { unzip -q -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true; }
    for jar in "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*'
    done
    # aapt 1 reads neither <id name=""/> nor format= on android: attributes (aapt2 forms)
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    fi
  done
  rm -f "$target/classes/module-info.class"
  cp "$list" "$stamp"
fi

res_args=(-S "$base/src/main/res")
pkgs="$own"
for dir in "$aars"/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
  fi
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" --extra-packages "$pkgs" -F "$target/resources.ap_"

# The first commit's top-level com.lorvaria.cleaner.R$anim has the binary name of a nested R.anim
cleaner="$gen/com/lorvaria/cleaner/R.java"
if [ -f "$cleaner" ]; then
  python3 - "$cleaner" <<'EOF'
import re, sys
p = sys.argv[1]
s = open(p).read()
s = re.sub(r"\n    public static final class anim \{.*?\n    \}\n", "\n", s, flags=re.S)
open(p, "w").write(s)
EOF
fi

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$target/resources.ap_
android_custom_package=com.annexmetho.dehyd
EOF
