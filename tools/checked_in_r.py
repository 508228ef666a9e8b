"""Reads the checked-in R files (R.java, R$type.java): the fields each gives, by resource type."""
import re

FILE = re.compile(r'R(\$\w+)?\.java$')
CLASS = re.compile(r'class (?:R\$)?(\w+)\s*\{')
FIELD = re.compile(r'static (?:final )?int(\[\])? (\w+)(?: = (-?\d+);)?')


def fields(name, text):
    """{(type, field): id} of one R file; id is None for an array or a field without a value."""
    out = {}
    cur = name[2:-5] if '$' in name else None
    for line in text.splitlines():
        m = CLASS.search(line)
        if m and m.group(1) != 'R':
            cur = m.group(1)
        m = FIELD.search(line)
        if m and cur:
            out[(cur, m.group(2))] = int(m.group(3)) if m.group(3) and not m.group(1) else None
    return out
