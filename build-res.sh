#!/bin/sh
# Makes R from the app's res/ and ActionBarSherlock's, and target/app.ap_ for Robolectric.
# $1: the local Maven repository.
set -e
rm -rf target/classes target/test-classes target/gen target/abs
mkdir -p target/gen target/abs target/classes target/test-classes
cd target/abs
unzip -q "$1/com/actionbarsherlock/actionbarsherlock/4.4.0/actionbarsherlock-4.4.0.aar" 'res/*'
# Robolectric needs androidx.test's monitor, which Maven leaves off the class path as an AAR.
unzip -q "$1/androidx/test/monitor/1.8.0/monitor-1.8.0.aar" classes.jar
cd ../test-classes
unzip -q ../abs/classes.jar
cd ../..
aapt package -f -m --auto-add-overlay --extra-packages com.actionbarsherlock \
  -M src/main/AndroidManifest.xml -S src/main/res -S target/abs/res \
  -I /usr/share/android-framework-res/framework-res.apk -J target/gen -F target/app.ap_
javac -nowarn -d target/classes $(find target/gen -name R.java)
