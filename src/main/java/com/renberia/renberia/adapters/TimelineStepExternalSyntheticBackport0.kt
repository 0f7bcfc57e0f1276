package com.renberia.renberia.adapters
