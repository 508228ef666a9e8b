#!/usr/bin/env python3
"""Prints every package whose R class the code under the given source tree uses: packages named by
`import X.R` / `import X.R$type` / `X.R.type.name`, and the own package of a file that uses R unqualified.
usage: r-packages.py <src/main/java>"""
import os, re, sys
TYPES = 'anim|animator|array|attr|bool|color|dimen|drawable|font|fraction|id|integer|layout|menu|mipmap|navigation|plurals|raw|string|style|styleable|transition|xml'
imp = re.compile(r'^import\s+([\w.]+)\.R(?:\$\w+|\.\w+)?(?:\s+as\s+\w+)?;?\s*$', re.M)
qual = re.compile(r'\b((?:[a-z]\w*\.)+)R[.$](?:%s)\b' % TYPES)
bare = re.compile(r'(?<![\w.$])R[.$](?:%s)\b' % TYPES)
pkg_re = re.compile(r'^package\s+([\w.]+)', re.M)
found = set()
for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        if not f.endswith(('.kt', '.java')) or re.match(r'R(\$\w+)?\.java$', f):
            continue
        s = open(os.path.join(root, f), encoding='utf-8', errors='replace').read()
        imported = set(imp.findall(s))
        found |= imported
        found |= {q.rstrip('.') for q in qual.findall(s)}
        if not imported and bare.search(s):
            m = pkg_re.search(s)
            if m:
                found.add(m.group(1))
print('\n'.join(sorted(found)))
