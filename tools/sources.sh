#!/usr/bin/env bash
# Copies src/main/java (and the library stand-ins in stubs/lib) into $T/src-main, less the files that outside-build.txt names
# (one path a line, relative to the project root; a line ending in / names a folder;
# # starts a comment). kotlinc and javac both compile from the copy.
set -euo pipefail
T=${1:-target}
LIST=${OUTSIDE_BUILD:-outside-build.txt}
rm -rf "$T/src-main"
mkdir -p "$T/src-main"
cp -r src/main/java/. "$T/src-main/"
# stand-ins for libraries that no registry serves (see stubs/README.md)
[ -d stubs/lib ] && cp -r stubs/lib/. "$T/src-main/"
[ -f "$LIST" ] || exit 0
grep -v '^\s*\(#\|$\)' "$LIST" | sed 's/\s*#.*$//' | while IFS= read -r p; do
  rel=${p#src/main/java/}; rel=${rel#stubs/lib/}
  rm -rf "$T/src-main/$rel"
done
echo "sources: $(find "$T/src-main" -name '*.kt' -o -name '*.java' | wc -l) files in the build"
