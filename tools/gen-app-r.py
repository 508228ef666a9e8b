#!/usr/bin/env python3
"""Writes the app's R class into each package that the code names as an R package (r-packages.py), with
aapt's final ids: the symbols that the app's res defines, and the library symbols that the code reads
through the app's R classes. Library packages get gen-lib-r.py's R instead.
usage: gen-app-r.py <aapt R.txt> <app res dir> <src dir> <packages file> <out src dir> <aar dir>..."""
import os, re, sys
import checked_in_r
rtxt, res, src, pkgs_file, out, aars = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4], sys.argv[5], sys.argv[6:]
lib_pkgs = set()
for d in aars:
    p = os.path.join(d, 'R.txt')
    if os.path.isfile(p) and os.path.getsize(p):
        lib_pkgs.add(re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml')).read()).group(1))
used = set()  # (type, name) that the code (and the checked-in R files) read through an R class
ref = re.compile(r'\bR[.$](\w+)\.(\w+)')
for root, _, files in os.walk(src):
    for f in files:
        if not f.endswith(('.kt', '.java')):
            continue
        s = open(os.path.join(root, f), encoding='utf-8', errors='replace').read()
        used |= set(ref.findall(s))
        if checked_in_r.FILE.match(f):
            used |= set(checked_in_r.fields(f, s))
own = set()  # names the app's res declares itself (also where a library has the same name)
for d in os.listdir(res):
    kind = d.split('-')[0]
    for f in os.listdir(os.path.join(res, d)):
        s = open(os.path.join(res, d, f), encoding='utf-8', errors='replace').read() if f.endswith('.xml') else ''
        if kind != 'values':
            own.add((kind, f.split('.')[0]))
        else:
            for tag, attrs, name in re.findall(r'<([\w-]+)(\s[^>]*?)name="([^"]+)"', s):
                if tag != 'item' or 'type="' in attrs:
                    own.add(('*', name.replace('.', '_')))
        for n in re.findall(r'@\+id/(\w+)', s):
            own.add(('id', n))
entries = [l.split(None, 3) for l in open(rtxt)]
types = {}
for kind, t, n, v in (f for f in entries if len(f) == 4):
    if (t, n) not in own and ('*', n) not in own and (t, n) not in used:
        continue
    if not (t == 'styleable' and kind == 'int'):
        types.setdefault(t, {})[n] = (kind, v.strip())
arrays = types.get('styleable', {})
parents = set(arrays)
for kind, t, n, v in (f for f in entries if len(f) == 4):
    if t == 'styleable' and kind == 'int' and any(n.startswith(p + '_') for p in parents):
        arrays[n] = (kind, v.strip())
w_body = []
for t in sorted(types):
    w_body.append('  public static final class %s {' % t)
    for n, (kind, v) in sorted(types[t].items()):
        if kind == 'int[]':
            w_body.append('    public static final int[] %s = %s;' % (n, v))
        else:
            w_body.append('    public static final int %s = %s;' % (n, v))
    w_body.append('  }')
count = 0
for pkg in open(pkgs_file).read().split():
    if pkg == 'android' or pkg in lib_pkgs:
        continue
    d = os.path.join(out, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(['package %s;' % pkg, '', 'public final class R {'] + w_body + ['}']) + '\n')
    count += 1
print('gen-app-r: %d app R classes, %d types' % (count, len(types)))
