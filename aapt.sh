#!/bin/bash
# Resource step, run by exec-maven-plugin (generate-sources): fetches the libraries of
# libraries.txt once, unpacks them into target/classes and compiles the resources with aapt.
# Needs: bash, perl, unzip, mvn, aapt, android-framework-res.
set -euo pipefail
cd "$(dirname "$0")"
T=target PKG=com.landebex.hazratali
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aarx $T/lres $T/pass1 $T/generated-sources/r $T/classes/com/android/tools
mkdir -p $T/classes/com/android/tools $T/aarx $T/lres $T/pass1/res/values $T/generated-sources/r

# 0. a throwaway pom of libraries.txt, each with a * exclusion: Maven resolves nothing itself
if [ ! -f $T/lib/.done ]; then
  mkdir -p $T/lib
  { echo '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
    echo '<groupId>x</groupId><artifactId>libs</artifactId><version>1</version><dependencies>'
    grep -v '^#' libraries.txt | while IFS=: read -r g a v t; do
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>$t</type>"
      echo '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
    done
    echo '</dependencies></project>'; } > $T/lib/pom.xml
  mvn -q -B -f $T/lib/pom.xml dependency:copy-dependencies -DoutputDirectory=. -Dmdep.prependGroupId=true
  touch $T/lib/.done
fi

# 1. AAR classes -> target/classes; AAR res -> target/lres/<n> (a copy we may patch); library packages
S=() P=()
for j in $T/lib/*.jar; do unzip -qqo "$j" -d $T/classes; done
for a in $T/lib/*.aar; do
  n=$(basename "$a" .aar) d=$T/aarx/$n/
  unzip -qo "$a" -d "$d"
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qqo "$j" -d $T/classes
  done
  if [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ]; then cp -r "$d"res $T/lres/$n; S+=(-S $T/lres/$n); fi
  [ -s "$d"R.txt ] && P+=("$(perl -ne 'if(/\bpackage="([^"]+)"/){print $1;exit}' "$d"AndroidManifest.xml)=$d"R.txt)
done

rm -rf $T/classes/module-info.class $T/classes/META-INF/versions

# 2. make new library res digestible for aapt1 + API 29 framework-res
#    a) drop resource dirs for API >= 30 (values-v31, color-v31, values-night-v31 ...)
find $T/lres -mindepth 2 -maxdepth 2 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
#    b) android:lStar (API 31 attr): drop its uses, keep a same-named dummy in the styleable
#       (code reads R.styleable.ColorStateListItem_android_lStar); c) inline <macro> values and drop the macros;
#    d) aapt2-only <id name=".."/> shorthand; e) no format= on android: attrs in a declare-styleable;
#    f) forward @id/ references in layouts (aapt2 allows) -> @+id/; g) <dimen>N%</dimen> -> <item type="dimen">
find $T/lres -name '*.xml' -print0 | xargs -0 perl -0777 -i -pe '
  BEGIN { for my $f (@ARGV) { open my $h, "<", $f; local $/; my $c = <$h>;
          $m{$1} = $2 while $c =~ m{<macro name="([^"]+)">(.*?)</macro>}gs } }
  s/\s+android:lStar="[^"]*"//g; s{<attr name="android:lStar"\s*/>}{<attr name="android_lStar" format="float"/>}g;
  1 while s{\@macro/([\w.]+)}{$m{$1} // die "unknown macro $1"}ge;
  s{\s*<macro name="[^"]+">.*?</macro>}{}gs;
  s{<id name=}{<item type="id" name=}g;
  s{<attr\s+format="[^"]*"(\s+name="android:)}{<attr$1}g; s{(<attr\s+name="android:[^"]*")\s+format="[^"]*"}{$1}g;
  s{="\@id/}{="\@+id/}g unless $ARGV =~ m{/values};
  s{<dimen name="([^"]+)">([^<]*%)</dimen>}{<item name="$1" type="dimen">$2</item>}g;'

RES=(-S src/main/res "${S[@]}")
AAPT=(aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW)

# 3. pass 1: list every resource that ends up in the table
"${AAPT[@]}" "${RES[@]}" -F $T/pass1/r.ap_
aapt dump resources $T/pass1/r.ap_ > $T/pass1/dump.txt

# 4. public.xml pinning every resource named in the checked-in R.java to its id there
perl -e '
  my ($rjava, $dump) = @ARGV; my (%want, $type);
  open my $r, "<", $rjava or die; while (<$r>) {
    $type = $1 if /class (\w+)\s*\{/;
    $want{"$type/$1"} = sprintf "0x%08x", $2 if $type ne "styleable" && /static int (\w+)\s*=\s*(-?\d+)/ }
  open my $d, "<", $dump or die; my %seen; print "<resources>\n";
  while (<$d>) { next unless /spec resource 0x\w+ [\w.]+:(\w+)\/(\S+):/; my ($t, $n) = ($1, $2);
    (my $j = $n) =~ s/\./_/g; my $id = $want{"$t/$j"} or next; next if $seen{"$t/$n"}++;
    print qq(  <item type="id" name="$n"/>\n) if $t eq "id"; print STDERR "$t $j $id\n";
    $id =~ s/^0x7f01/0x7f02/ if $t eq "anim";
    print qq(  <public type="$t" name="$n" id="$id"/>\n) }
  print "</resources>\n";' src/main/java/${PKG//.//}/R.java $T/pass1/dump.txt > $T/pass1/res/values/public.xml 2> $T/pass1/pinned.txt

# 5. pass 2: the resource apk and its R.txt; the checked-in app R.java is used as is
"${AAPT[@]}" -S $T/pass1/res "${RES[@]}" -F $T/resources.ap_ -m -J $T/pass1 --output-text-symbols $T/pass1

# aapt1 must give attr type 1, where R.java has anim: anim was built as type 2, now swapped
python3 retype.py $T/resources.ap_ $T/pass1/R.txt 1 2

# check: every resource pinned by public.xml has the id of R.java in the final table
while read t n id; do grep -q "^int $t $n $id\$" $T/pass1/R.txt || { echo "id mismatch: $t/$n $id" >&2; exit 1; }; done < $T/pass1/pinned.txt

# 6. one R.java per library package, holding only the symbols of that AAR's R.txt, with final ids
for p in "${P[@]}"; do
  pkg=${p%%=*} dir=$T/generated-sources/r/${pkg//.//}
  mkdir -p $dir
  perl -e '
    my ($pkg, $final, $rtxt) = @ARGV; my (%v, %by);
    open my $f, "<", $final or die; /^(int\S*) (\w+) (\w+) (.*)$/ and $v{"$2 $3"} = "$1 $3 = $4" while <$f>;
    open my $r, "<", $rtxt or die;
    while (<$r>) { /^\S+ (\w+) (\w+) / && $v{"$1 $2"} and $by{$1}{"public static $v{\"$1 $2\"};"} = 1 }
    print "package $pkg;\npublic final class R {\n";
    print "  public static final class $_ {\n", (map {"    $_\n"} sort keys %{$by{$_}}), "  }\n" for sort keys %by;
    print "}\n";' $pkg $T/pass1/R.txt ${p#*=} > $dir/R.java
done

# 7. where Robolectric finds the resources (binary mode)
cat > $T/classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$PKG
EOF
