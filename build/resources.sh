#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aars, puts their classes on the class path (target/classes), compiles the app's and the
# libraries' resources with Debian's aapt (v1) into target/resources.ap_, writes R for br.com.lanranex
# and, with the same ids, for each library package and each app package that reads its own R, and
# tells Robolectric where the resources are (com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
APP=br.com.lanranex
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# App packages whose code imports their own R (an R.java in src/main/java is kept as it is).
APP_PACKAGES="br.com.velmeno.features br.com.velmeno.integration br.com.velmeno.payment br.com.talrezo.pgweblib"

# 1. The AARs, once per set of AARs: classes to target/classes, res rewritten for aapt v1.
stamp=$(ls $T/aars | md5sum | cut -d' ' -f1)
if [ "$(cat $T/aar/.stamp 2>/dev/null)" != "$stamp" ]; then
  rm -rf $T/aar && mkdir -p $T/aar $T/classes
  for f in $T/aars/*.aar; do
    d=$T/aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && { unzip -qo "$j" -d $T/classes -x 'META-INF/*' || [ $? = 11 ]; unzip -qo "$j" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true; }
    done
    [ -d "$d/res" ] || continue
    rm -rf "$d"/res/*-v3[0-9]
    find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0pi -e '
      s{<id name="([^"]+)"\s*/>}{<item name="$1" type="id"/>}g;
      s{<attr format="[^"]*" (name="android:[^"]+")}{<attr $1}g;
      s{(<attr name="android:[^"]+")\s+format="[^"]*"}{$1}g;
      s{<attr name="android:lStar"\s*/>}{}g;
      s{<dimen name="([^"]+)">([0-9.]+%)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;'
    find "$d/res" \( -path '*/layout*' -o -path '*/navigation*' -o -path '*/xml*' -o -path '*/menu*' \) -name '*.xml' -print0 \
      | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
  done
  # <macro> (material) expanded textually.
  python3 - $T/aar <<'EOF'
import glob, re, sys
files = glob.glob(sys.argv[1] + '/*/res/**/*.xml', recursive=True)
macros, texts = {}, {}
for f in files:
    t = open(f, encoding='utf-8').read()
    if '<macro' in t:
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', t):
            macros[name] = value.strip()
        t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
        open(f, 'w', encoding='utf-8').write(t)
    if '@macro/' in t:
        texts[f] = t
for _ in range(5):
    for k, v in macros.items():
        macros[k] = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], v)
for f, t in texts.items():
    open(f, 'w', encoding='utf-8').write(re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], t))
EOF
  echo "$stamp" > $T/aar/.stamp
fi

# 2. The app's resources: navigation staged as xml (aapt v1 has no navigation type).
rm -rf $T/res-app && mkdir -p $T/res-app
[ -d src/main/res ] && cp -r src/main/res/. $T/res-app/
if [ -d $T/res-app/navigation ]; then
  mkdir -p $T/res-app/xml && mv $T/res-app/navigation/* $T/res-app/xml/ && rmdir $T/res-app/navigation
fi
find $T/res-app -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's{\@navigation/}{\@xml/}g; s{"\@id/}{"\@+id/}g'

# 3. aapt: one resource table for the app and every library.
R=$T/generated-sources/r
rm -rf $R && mkdir -p $R
args=(-S $T/res-app)
for d in $T/aar/*/res; do args+=(-S "$d"); done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${args[@]}" "${assets[@]}" \
  -I $FRAMEWORK -J $R -F $T/resources.ap_

# 4. R: the app's nested classes made extendable, R.navigation added, one R per other package.
appR=$R/${APP//.//}/R.java
perl -pi -e 's/public static final class/public static class/' "$appR"
if [ -d $T/res-app/xml ]; then
  nav=$(for f in src/main/res/navigation/*.xml; do [ -f "$f" ] && n=$(basename "$f" .xml) && echo "        public static final int $n = xml.$n;"; done)
  perl -0pi -e "s/\n}\s*\$/\n    public static final class navigation {\n$nav\n    }\n}\n/" "$appR"
fi
types=$(grep -oE 'public static class \w+' "$appR" | awk '{print $4}')
pkgs="$APP_PACKAGES $(for m in $T/aar/*/AndroidManifest.xml; do grep -oE 'package="[^"]+"' "$m" | cut -d'"' -f2; done)"
for p in $(echo $pkgs | tr ' ' '\n' | sort -u); do
  [ "$p" = "$APP" ] && continue
  [ -f "src/main/java/${p//.//}/R.java" ] && continue
  mkdir -p "$R/${p//.//}"
  {
    echo "package $p;"
    echo "public final class R {"
    for t in $types; do
      echo "    public static class $t extends $APP.R.$t {"
      if [ "$t" = styleable ] && grep -q 'ColorStateListItem_lStar' "$appR"; then
        echo "        public static final int ColorStateListItem_android_lStar = ColorStateListItem_lStar;"
      fi
      echo "    }"
    done
    echo "}"
  } > "$R/${p//.//}/R.java"
done

# 5. Test-only AARs' classes go to target/test-classes.
for f in $T/test-aars/*.aar; do
  [ -f "$f" ] && unzip -p "$f" classes.jar > $T/test.jar && unzip -qo $T/test.jar -d $T/test-classes -x 'META-INF/*'
done
rm -f $T/test.jar

# 6. Robolectric finds the manifest and the resource package here.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP
EOF
