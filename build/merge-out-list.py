#!/usr/bin/env python3
"""git merge driver for build/out-of-build.txt: a file leaves the list when either side took it out.
Usage (git config merge.outlist.driver "python3 build/merge-out-list.py %O %A %B"): writes the result to %A."""
import sys
def read(p):
    with open(p) as f:
        return f.read().splitlines()
base, ours, theirs = (read(p) for p in sys.argv[1:4])
head = [l for l in ours if l.startswith('#')]
b, o, t = (set(l for l in x if l and not l.startswith('#')) for x in (base, ours, theirs))
keep = (o & t) | (o - b) | (t - b)
with open(sys.argv[2], 'w') as f:
    f.write('\n'.join(head + sorted(keep)) + '\n')
