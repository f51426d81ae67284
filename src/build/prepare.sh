#!/usr/bin/env bash
# Build step run by Maven in generate-sources (see pom.xml):
#  1. unpacks every AAR that Maven copied to target/aar/{main,test} and puts its classes on the
#     class path (target/classes, or target/test-classes for test-only AARs);
#  2. rewrites the AARs' aapt2-made resources so Debian's aapt v1 reads them;
#  3. runs aapt once: R classes for the app and the library packages the code names, and the
#     resource package that Robolectric loads (target/aapt/resources.ap_);
#  4. builds the native stand-in of the mod's protector library with gcc (stubs/native).
set -euo pipefail
cd "$(dirname "$0")/../.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk

for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  mkdir -p "$dest" "$T/aar-x/$scope"
  for aar in "$T"/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    [ $scope = test ] && [ -e "$T/aar/main/$name.aar" ] && continue
    out=$T/aar-x/$scope/$name
    if [ ! -d "$out" ]; then
      mkdir -p "$out" && unzip -q -o "$aar" -d "$out"
      for jar in "$out"/classes.jar "$out"/libs/*.jar; do
        [ -e "$jar" ] && unzip -q -o "$jar" -d "$dest" -x 'META-INF/*'
        # Kotlin finds a library's top-level functions (e.g. SharedPreferences.edit) by its kotlin_module
        [ -e "$jar" ] && { unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$dest" 2>/dev/null || true; }
      done
      if [ -d "$out/res" ]; then
        find "$out/res" -name '*.xml' -exec sed -i -E \
          -e 's/<id name=/<item type="id" name=/g' \
          -e 's/(<attr name="android:[A-Za-z]+") format="[^"]*"/\1/g' \
          -e 's/android:lStar/android_lStar/g' {} +
        # a local attr stands in for android:lStar, which API 29 does not know
        if grep -rq 'android_lStar' "$out/res"; then
          mkdir -p "$out/res/values"
          printf '<resources><attr name="android_lStar" format="float"/></resources>\n' > "$out/res/values/lstar_attr.xml"
        fi
      fi
    fi
  done
done

# Library packages whose R the code names: each AAR with resources, plus the SDK packages listed
# in src/build/r-packages.txt whose resources live in src/main/res.
pkgs=$({ grep -v '^#' src/build/r-packages.txt || true; } | tr -s ' \n' ':' | sed 's/^://;s/:$//')
res_args=(-S src/main/res)
for out in "$T"/aar-x/main/*; do
  [ -d "$out/res" ] || continue
  res_args+=(-S "$out/res")
  if [ -s "$out/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
    pkgs="$pkgs${pkgs:+:}$p"
  fi
done
mkdir -p $T/generated-sources/r $T/aapt
asset_args=(); [ -d src/main/assets ] && asset_args=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FW" "${res_args[@]}" \
  "${asset_args[@]}" ${pkgs:+--extra-packages "$pkgs"} -J $T/generated-sources/r -F $T/aapt/resources.ap_

# Native stand-in of the protector library (ZalnoTo.BmGame loads it).
JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p $T/native
gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" stubs/native/bmgame.c -o $T/native/libbmgame.so
