# Does Gradle's part: unpacks the AARs, makes the R classes with aapt, compiles Capacitor.
set -e
mvn -q dependency:copy-dependencies
c=node_modules/@capacitor/android/capacitor/src/main
s="-S $c/res"
p=com.getcapacitor.android
mkdir -p target/gen target/classes target/aar
for a in target/dependency/*.aar; do
d=target/aar/$(basename $a .aar)
unzip -qo $a -d $d
unzip -qo $d/classes.jar -d target/classes
[ -d $d/res ] && s="$s -S $d/res"
p=$p:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
sed -i 's/<id name=/<item type="id" name=/' $(grep -rl '<id name=' target/aar)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $s -A src/main/assets -I target/dependency/android-all-*.jar --custom-package com.getcapacitor.android --extra-packages $p -J target/gen -F target/app.ap_
javac -d target/classes -cp "target/dependency/*:target/classes" $(find $c/java target/gen -name '*.java')
