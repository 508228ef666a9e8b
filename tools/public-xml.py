#!/usr/bin/env python3
"""Writes values/public.xml into a resource folder, pinning the ids that the checked-in R files
(R.java, R$type.java under the source tree) give, for each resource that the folder defines.
usage: public-xml.py <src/main/java> <res dir>"""
import os, re, sys
import checked_in_r
src, res = sys.argv[1], sys.argv[2]
ids = {}
for root, _, files in os.walk(src):
    for f in files:
        if checked_in_r.FILE.match(f):
            text = open(os.path.join(root, f), encoding='utf-8').read()
            ids.update({k: v for k, v in checked_in_r.fields(f, text).items() if v is not None and k[0] != 'styleable'})
defined = {}  # (type, R field name) -> resource name
plus_ids = set()  # ids that only layouts' @+id/ make: aapt v1 wants them defined before they are made public
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'bool': 'bool', 'integer': 'integer',
              'style': 'style', 'plurals': 'plurals', 'attr': 'attr', 'fraction': 'fraction',
              'string-array': 'array', 'integer-array': 'array', 'array': 'array', 'drawable': 'drawable'}
for d in os.listdir(res):
    full = os.path.join(res, d)
    kind = d.split('-')[0]
    for f in os.listdir(full):
        path = os.path.join(full, f)
        if kind == 'values':
            s = open(path, encoding='utf-8').read()
            for tag, name in re.findall(r'<([\w-]+)\s[^>]*?name="([^"]+)"', s):
                if tag == 'item':
                    m = re.search(r'<item\s[^>]*name="%s"[^>]*type="(\w+)"' % re.escape(name), s) or \
                        re.search(r'<item\s[^>]*type="(\w+)"[^>]*name="%s"' % re.escape(name), s)
                    if m:
                        defined[(m.group(1), name.replace('.', '_'))] = name
                elif tag in VALUE_TAGS:
                    defined[(VALUE_TAGS[tag], name.replace('.', '_'))] = name
                elif tag == 'declare-styleable':
                    pass
        else:
            defined[(kind, f.split('.')[0])] = f.split('.')[0]
            if f.endswith('.xml'):
                for n in re.findall(r'@\+id/(\w+)', open(path, encoding='utf-8').read()):
                    defined[('id', n)] = n
                    plus_ids.add(n)
        if kind == 'values':
            for n in re.findall(r'<attr\s+name="(\w+)"\s+format', open(path, encoding='utf-8').read()):
                defined[('attr', n)] = n
out = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
# aapt v1 wants attr as the first type (0x7f01....): the checked-in ids give attr another type and type 0x01 to
# anim, so attrs and the resources of type 0x01 stay unpinned
for (t, n), v in sorted(ids.items(), key=lambda x: x[1]):
    if (t, n) in defined and t != 'attr' and (v >> 16) & 0xff != 0x01:
        if t == 'id' and n in plus_ids:
            out.append('  <item type="id" name="%s"/>' % n)
        out.append('  <public type="%s" name="%s" id="0x%08x"/>' % (t, defined[(t, n)], v))
out.append('</resources>')
os.makedirs(os.path.join(res, 'values'), exist_ok=True)
open(os.path.join(res, 'values', 'public.xml'), 'w').write('\n'.join(out) + '\n')
print('public-xml: %d of %d checked-in ids pinned' % (len(out) - 3, len(ids)))
