# Makes R and the resources apk with Debian's aapt, from src/main/res and every aar's res; run by Maven.
F=/usr/share/android-framework-res/framework-res.apk
[ -f $F ]||{ apt-get update&&apt-get install -y aapt android-framework-res;}
M=$PWD/src/main;cd target;S=;P=
for a in `sed -n 's/.*aar\.path=//p' d`;do d=${a##*/};unzip -qo $a -d $d;unzip -qo $d/classes.jar -d classes
[ -d $d/res ]&&S="$S -S $d/res"&&P=$P:`sed -En 's/.*package="([^"]+).*/\1/p' $d/AndroidManifest.xml`;done
mkdir -p r classes/com/android/tools;cp -r ../stubs/com r
printf "android_merged_manifest=$M/AndroidManifest.xml\nandroid_resource_apk=$PWD/r.apk">classes/com/android/tools/test_config.properties
aapt p -fm --auto-add-overlay -M $M/AndroidManifest.xml -S $M/res $S -I $F -J r -F r.apk --extra-packages ${P#:}
