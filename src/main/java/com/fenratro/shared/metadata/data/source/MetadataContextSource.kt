package com.fenratro.shared.metadata.data.source

interface MetadataContextSource
